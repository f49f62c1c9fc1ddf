/*
 * Maps an exact, case-sensitive class name to a new document or to its metadata, for Mock and
 * UnitTestDatabaseConnectionManager only; any other name, null included, gives null. Initialize
 * fills every slot of a document's aVars with an empty value.
 */
package IDUnit;

import com.progamma.IDVariant;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDDocument;

public class MyMDOInit
{
	public static IDDocument CreateDocument(String ClassName)
	{
		if ("Mock".equals(ClassName))
			return new Mock();
		if ("UnitTestDatabaseConnectionManager".equals(ClassName))
			return new UnitTestDatabaseConnectionManager();
		return null;
	}

	public static DOMDObj GetMetaData(String ClassName)
	{
		if ("Mock".equals(ClassName))
			return Mock.GetDOMD_Mock();
		if ("UnitTestDatabaseConnectionManager".equals(ClassName))
			return UnitTestDatabaseConnectionManager.GetDOMD_UnitTestDatabaseConnectionManager();
		return null;
	}

	public static void Initialize(IDDocument doc)
	{
		for (int i= 0; i < doc.aVars.length; i++)
			doc.aVars[i]= new IDVariant();
	}
}
