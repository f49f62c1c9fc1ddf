/*
 * Tests the Assert checks, each test starting from a fresh application, because JUnit makes a new
 * instance for every test method. A passing check returns 0 and adds to the passed counter. A
 * failing check adds to the failed counter, logs the expected and actual text, and throws a
 * message that names the check, a code and the calling method.
 */
package IDUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;

import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;

class AssertTest
{
	MyWebEntryPoint App= new MyWebEntryPoint();
	IMDBObj IMDB= new IMDBObj(1);

	@Test
	void passingAndFailingChecksCountLogAndThrow()
	{
		assertEquals(0, Assert.AreEqualIntegers(new IDVariant(7L), new IDVariant(7L), App, IMDB));
		RuntimeException e= assertThrows(RuntimeException.class, () -> compareStrings("a", "b"));
		assertEquals("areEqualStrings - 100 - compareStrings", e.getMessage());
		assertEquals(1, App.CUTEFOPATECO.intValue());
		assertEquals(1, App.CUTEFONOPATC.intValue());
		assertEquals("assert failed, expected: 'a', actual 'b'", App.DTTObj.Lines.getLast());
	}

	/**
	 * The failure message names the method that called the check, so going through this named
	 * method makes that part of the message compareStrings.
	 */
	int compareStrings(String Expected, String Actual)
	{
		return Assert.areEqualStrings(new IDVariant(Expected), new IDVariant(Actual), App, IMDB);
	}

	@Test
	void booleanChecksLogMinusOneAsTrueZeroAsFalseAndOtherAsEmpty()
	{
		assertThrows(RuntimeException.class, () -> Assert.IsTrue(new IDVariant(0L), App, IMDB));
		assertThrows(RuntimeException.class, () -> Assert.IsFalse(new IDVariant(-1L), App, IMDB));
		assertThrows(RuntimeException.class, () -> Assert.IsFalse(new IDVariant(2L), App, IMDB));
		assertEquals(0, Assert.IsTrue(new IDVariant(2L), App, IMDB));
		// -1 logs as true, 0 as false and 2 as empty text; IsTrue(2) passes, so only three failure
		// lines are logged.
		assertEquals("[assert failed, expected: 'true', actual 'false', assert failed, expected: 'false', actual 'true', assert failed, expected: 'false', actual '']", App.DTTObj.Lines.toString());
	}

	@Test
	void datetimeCheckLogsDayMonthYearHoursMinutesSeconds()
	{
		// A gap of one second, 09:07:03 against 09:07:04, is enough to fail, and both dates are
		// logged as day/month/year hours:minutes:seconds.
		IDVariant Expected= IDVariant.convertObject(LocalDateTime.of(2026, 12, 5, 9, 7, 3));
		assertThrows(RuntimeException.class, () -> Assert.AreEqualDatetimes(Expected, IDVariant.convertObject(LocalDateTime.of(2026, 12, 5, 9, 7, 4)), App, IMDB));
		assertEquals("assert failed, expected: '05/12/2026 09:07:03', actual '05/12/2026 09:07:04'", App.DTTObj.Lines.getLast());
	}
}
