/*
 * Tests the Mock factory, CreateDocument and Show. The factory's class name and the metadata's
 * FormName outlive a single test, so resetClassFactory restores both after each test; this keeps
 * the outcome independent of test order.
 */
package IDUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MockTest
{
	MyWebEntryPoint App= new MyWebEntryPoint();
	IMDBObj IMDB= new IMDBObj(1);

	@AfterEach
	void resetClassFactory()
	{
		Mock.SetClassName(null);
		Mock.GetDOMD_Mock().FormName= "";
	}

	@Test
	void factoryCreatesByClassNameAndTracesAMissingComponent()
	{
		Mock Direct= Mock.CreateMock(App, IMDB);
		assertSame(App, Direct.GetMainFrm());
		assertSame(IMDB, Direct.GetIMDB());
		Mock.SetClassName("Mock");
		assertSame(App, Mock.CreateMock(App, IMDB).GetMainFrm());
		Mock.SetClassName("other.Mock");
		// With a class name whose package is not a known component, the factory gives null and
		// traces the class name.
		assertNull(Mock.CreateMock(null, IMDB, App));
		assertEquals("[CreateMock: Can't find component other while handling Mock class factory, ClassName= other.Mock]", App.DTTObj.Lines.toString());
	}

	@Test
	void createDocumentBindsKnownNamesAndGivesNullForOthers()
	{
		Mock Doc= Mock.CreateMock(App, IMDB);
		Mock Created= (Mock)Doc.CreateDocument("Mock");
		assertSame(App, Created.GetMainFrm());
		assertSame(IMDB, Created.GetIMDB());
		assertNull(Doc.CreateDocument("Unknown"));
	}

	@Test
	void showOpensTheFormThatOnShowOrTheMetadataNames()
	{
		// With no OnShow override and an empty metadata FormName, Show opens nothing and gives
		// null.
		assertNull(Mock.CreateMock(App, IMDB).Show(1));
		Mock Doc= new Mock(App, IMDB)
		{
			@Override
			public void OnShow(IDVariant FormName)
			{
				FormName.set(new IDVariant("MockForm"));
			}
		};
		assertEquals("MockForm", Doc.Show(2).FormName);
		// The metadata's form name is used when OnShow sets none.
		Mock.GetDOMD_Mock().FormName= "MetadataForm";
		assertEquals("MetadataForm", Mock.CreateMock(App, IMDB).Show(1).FormName);
	}
}
