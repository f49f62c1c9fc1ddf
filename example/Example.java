/*
 * Drives the IDUnit classes from a plain main method, using one application and one in-memory
 * database. Checks update the application's pass and fail counters and its debug trace, and a
 * failed check throws. The static class name set on Mock steers its factory until it is reset to
 * null.
 */
import IDUnit.Assert;
import IDUnit.Mock;
import IDUnit.MyWebEntryPoint;
import IDUnit.UnitTestDatabaseConnectionManager;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;

// Runs one passing and one failing check, creates a Mock through its class factory and asks a
// UnitTestDatabaseConnectionManager for its connection string.
public class Example
{
	public static void main(String[] args)
	{
		MyWebEntryPoint App= new MyWebEntryPoint();
		IMDBObj IMDB= new IMDBObj(1);
		Assert.AreEqualIntegers(new IDVariant(2L), new IDVariant(2L), App, IMDB);
		// IsTrue on zero fails and throws, so catching it lets the run go on to print both
		// counters.
		try
		{
			Assert.IsTrue(new IDVariant(0L), App, IMDB);
		}
		catch (RuntimeException e)
		{
			System.out.println("exception: " + e.getMessage());
		}
		System.out.println("passed: " + App.CUTEFOPATECO + ", failed: " + App.CUTEFONOPATC);
		System.out.println("trace: " + App.DTTObj.Lines);

		System.out.println("Mock.CreateMock: " + Mock.CreateMock(App, IMDB).TypeName());
		Mock.SetClassName("Mock");
		System.out.println("Mock.CreateMock by class name Mock: " + Mock.CreateMock(App, IMDB).TypeName());
		Mock.SetClassName("other.Mock");
		// The result is printed without TypeName, since MockTest expects null from the factory for
		// this name.
		System.out.println("Mock.CreateMock by class name other.Mock: " + Mock.CreateMock(App, IMDB));
		// The class name is static, so resetting it to null keeps later factory calls from using
		// other.Mock.
		Mock.SetClassName(null);
		System.out.println("trace: " + App.DTTObj.Lines);

		UnitTestDatabaseConnectionManager Manager= UnitTestDatabaseConnectionManager.CreateUnitTestDatabaseConnectionManager(App, IMDB);
		System.out.println("setConnectionString: " + Manager.setConnectionString() + ", trace: " + App.DTTObj.Lines.getLast());
	}
}
