/*
 * Checks two results of setConnectionString. On the plain class it traces that
 * connectToUnitTestDatabase must be extended and returns 0; on a manager made without an
 * application it returns -1.
 */
package IDUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.progamma.IMDBObj;

import org.junit.jupiter.api.Test;

class UnitTestDatabaseConnectionManagerTest
{
	@Test
	void setConnectionStringTracesThatItMustBeExtended()
	{
		MyWebEntryPoint App= new MyWebEntryPoint();
		UnitTestDatabaseConnectionManager.SetClassName("UnitTestDatabaseConnectionManager");
		try
		{
			UnitTestDatabaseConnectionManager Manager= UnitTestDatabaseConnectionManager.CreateUnitTestDatabaseConnectionManager(App, new IMDBObj(1));
			assertEquals(0, Manager.setConnectionString());
		}
		finally
		{
			// Resetting the static class name in finally gives the following tests the default
			// factory even if this one fails.
			UnitTestDatabaseConnectionManager.SetClassName(null);
		}
		assertEquals("ABSTRACT ERROR: you must extend connectToUnitTestDatabase in class UnitTestDatabaseConnectionManager", App.DTTObj.Lines.getLast());
		assertEquals(-1, UnitTestDatabaseConnectionManager.CreateUnitTestDatabaseConnectionManager().setConnectionString());
	}
}
