/*
 * Assertion helpers for unit tests that compare an expected and an actual IDVariant, or check a
 * boolean. Each static check takes the entry point and IMDB from its caller. On success it adds
 * one to MainFrm.MainFrm.CUTEFOPATECO. On failure it adds one to MainFrm.MainFrm.CUTEFONOPATC,
 * writes both values to the debug log through logAssertInputData, and throws. A failure reaches
 * the caller as a RuntimeException, so the running test stops at its first failed assertion. The
 * instance fields are only filled by SetMainFrm when the class is built as a document object.
 */
package IDUnit;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.IDObject;

import nes.IDUnitUtils;

public class Assert extends IDObject
{
	/**
	 * Set only by SetMainFrm together with IMDB; the static assertion methods never read these
	 * fields and use the MainFrm and IMDB passed to each call instead.
	 */
	private MyWebEntryPoint MainFrm;
	private IMDBObj IMDB;
	
	public static void ImdbInit(IMDBObj IMDB)
	{
	}

	public Assert()
	{
	}
	
	public Assert(Object w, Object imdb)
	{
		// Constructor
		SetMainFrm(w, imdb);
	}
	
	/**
	 * Both arguments are cast before use, so objects of another type raise ClassCastException
	 * before the base class sees them.
	 */
	@Override
	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		MainFrm= (MyWebEntryPoint)mainfrm;
		IMDB= (IMDBObj)imdb;
		super.SetMainFrm(mainfrm, imdb);
	}
		

/**
 * Fails when booleanValue is false and passes otherwise; the return value is 0 on every path that
 * does not throw.
 */
public static int IsTrue(IDVariant booleanValue, MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
	try
	{
		if (! booleanValue.booleanValue())
		{
			// The failure counter is raised before the value is logged and the exception thrown,
			// so it counts a failure even if logging itself fails.
			MainFrm.MainFrm.CUTEFONOPATC= IDL.Add(MainFrm.MainFrm.CUTEFONOPATC,new IDVariant(1L));
			IDVariant CallerName= IDVariant.convertObject(IDUnitUtils.callerMethodName());
			// Renders the value for the log: -1 becomes "true", 0 becomes "false", and any other
			// value becomes an empty IDVariant, so a failing IsTrue with 0 logs expected 'true',
			// actual 'false'.
			logAssertInputData(new IDVariant("true"),booleanValue.equals(new IDVariant(-1L))?new IDVariant("true"):booleanValue.equals(new IDVariant(0L))?new IDVariant("false"):new IDVariant(),MainFrm,IMDB);
			// The message is the text of IDVariant 100 followed by the caller's method name, for
			// example "100 - " plus the name returned by IDUnitUtils.callerMethodName().
			throw new Exception(new IDVariant(100L).stringValue()+" - "+CallerName);
		}
		else
		{
			MainFrm.MainFrm.CUTEFOPATECO= IDL.Add(MainFrm.MainFrm.CUTEFOPATECO,new IDVariant(1L));
		}
		return 0;
	}
	catch (Exception e)
	{
		
		// Wraps the thrown exception with this method's name in front, giving a message such as
		// "IsTrue - 100 - " plus the caller name, and keeps the original exception as the cause.
		throw new RuntimeException("IsTrue - " + e.getMessage(), e);
	}

}
/**
 * Equality is decided only by compareTo with true as its second argument; any nonzero result
 * counts as a failure, and both strings are logged unchanged.
 */
public static int areEqualStrings(IDVariant expectedString, IDVariant actualString, MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
	try
	{
		if (expectedString.compareTo(actualString, true)!=0)
		{
			MainFrm.MainFrm.CUTEFONOPATC= IDL.Add(MainFrm.MainFrm.CUTEFONOPATC,new IDVariant(1L));
			IDVariant CallerName= IDVariant.convertObject(IDUnitUtils.callerMethodName());
			logAssertInputData(expectedString,actualString,MainFrm,IMDB);
			throw new Exception(new IDVariant(100L).stringValue()+" - "+CallerName);
		}
		else
		{
			MainFrm.MainFrm.CUTEFOPATECO= IDL.Add(MainFrm.MainFrm.CUTEFOPATECO,new IDVariant(1L));
		}
		return 0;
	}
	catch (Exception e)
	{
		
		throw new RuntimeException("areEqualStrings - " + e.getMessage(), e);
	}

}
public static int AreEqualDatetimes(IDVariant expectedDatetime, IDVariant actualDatetime, MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
	try
	{
		if (expectedDatetime.compareTo(actualDatetime, true)!=0)
		{
			MainFrm.MainFrm.CUTEFONOPATC= IDL.Add(MainFrm.MainFrm.CUTEFONOPATC,new IDVariant(1L));
			IDVariant CallerName= IDVariant.convertObject(IDUnitUtils.callerMethodName());
			// Datetimes are logged in dd/mm/yyyy hh:nn:ss form through IDL.Format, which also
			// receives MainFrm, so the log shows readable values rather than the raw variants.
			logAssertInputData(IDL.Format(expectedDatetime,new IDVariant("dd/mm/yyyy hh:nn:ss"),MainFrm),IDL.Format(actualDatetime,new IDVariant("dd/mm/yyyy hh:nn:ss"),MainFrm),MainFrm,IMDB);
			throw new Exception(new IDVariant(100L).stringValue()+" - "+CallerName);
		}
		else
		{
			MainFrm.MainFrm.CUTEFOPATECO= IDL.Add(MainFrm.MainFrm.CUTEFOPATECO,new IDVariant(1L));
		}
		return 0;
	}
	catch (Exception e)
	{
		
		throw new RuntimeException("AreEqualDatetimes - " + e.getMessage(), e);
	}

}
public static int AreEqualIntegers(IDVariant expectedInteger, IDVariant actualInteger, MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
	try
	{
		if (expectedInteger.compareTo(actualInteger, true)!=0)
		{
			MainFrm.MainFrm.CUTEFONOPATC= IDL.Add(MainFrm.MainFrm.CUTEFONOPATC,new IDVariant(1L));
			IDVariant CallerName= IDVariant.convertObject(IDUnitUtils.callerMethodName());
			// Integers, floats and currencies are turned into text with IDL.ToString only for the
			// log message; the comparison itself uses the original variants.
			logAssertInputData(IDL.ToString(expectedInteger),IDL.ToString(actualInteger),MainFrm,IMDB);
			throw new Exception(new IDVariant(100L).stringValue()+" - "+CallerName);
		}
		else
		{
			MainFrm.MainFrm.CUTEFOPATECO= IDL.Add(MainFrm.MainFrm.CUTEFOPATECO,new IDVariant(1L));
		}
		return 0;
	}
	catch (Exception e)
	{
		
		throw new RuntimeException("AreEqualIntegers - " + e.getMessage(), e);
	}

}
public static int AreEqualFloats(IDVariant expectedFloat, IDVariant actualFloat, MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
	try
	{
		if (expectedFloat.compareTo(actualFloat, true)!=0)
		{
			MainFrm.MainFrm.CUTEFONOPATC= IDL.Add(MainFrm.MainFrm.CUTEFONOPATC,new IDVariant(1L));
			IDVariant CallerName= IDVariant.convertObject(IDUnitUtils.callerMethodName());
			logAssertInputData(IDL.ToString(expectedFloat),IDL.ToString(actualFloat),MainFrm,IMDB);
			throw new Exception(new IDVariant(100L).stringValue()+" - "+CallerName);
		}
		else
		{
			MainFrm.MainFrm.CUTEFOPATECO= IDL.Add(MainFrm.MainFrm.CUTEFOPATECO,new IDVariant(1L));
		}
		return 0;
	}
	catch (Exception e)
	{
		
		throw new RuntimeException("AreEqualFloats - " + e.getMessage(), e);
	}

}
public static int AreEqualDates(IDVariant expectedDate, IDVariant actualDate, MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
	try
	{
		if (expectedDate.compareTo(actualDate, true)!=0)
		{
			MainFrm.MainFrm.CUTEFONOPATC= IDL.Add(MainFrm.MainFrm.CUTEFONOPATC,new IDVariant(1L));
			IDVariant CallerName= IDVariant.convertObject(IDUnitUtils.callerMethodName());
			// Dates are logged as dd/mm/yyyy and times as hh:nn:ss, so parts of the value outside
			// the format do not appear in the log even though compareTo may see them.
			logAssertInputData(IDL.Format(expectedDate,new IDVariant("dd/mm/yyyy"),MainFrm),IDL.Format(actualDate,new IDVariant("dd/mm/yyyy"),MainFrm),MainFrm,IMDB);
			throw new Exception(new IDVariant(100L).stringValue()+" - "+CallerName);
		}
		else
		{
			MainFrm.MainFrm.CUTEFOPATECO= IDL.Add(MainFrm.MainFrm.CUTEFOPATECO,new IDVariant(1L));
		}
		return 0;
	}
	catch (Exception e)
	{
		
		throw new RuntimeException("AreEqualDates - " + e.getMessage(), e);
	}

}
public static int AreEqualTimes(IDVariant expectedTime, IDVariant actualTime, MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
	try
	{
		if (expectedTime.compareTo(actualTime, true)!=0)
		{
			MainFrm.MainFrm.CUTEFONOPATC= IDL.Add(MainFrm.MainFrm.CUTEFONOPATC,new IDVariant(1L));
			IDVariant CallerName= IDVariant.convertObject(IDUnitUtils.callerMethodName());
			logAssertInputData(IDL.Format(expectedTime,new IDVariant("hh:nn:ss"),MainFrm),IDL.Format(actualTime,new IDVariant("hh:nn:ss"),MainFrm),MainFrm,IMDB);
			throw new Exception(new IDVariant(100L).stringValue()+" - "+CallerName);
		}
		else
		{
			MainFrm.MainFrm.CUTEFOPATECO= IDL.Add(MainFrm.MainFrm.CUTEFOPATECO,new IDVariant(1L));
		}
		return 0;
	}
	catch (Exception e)
	{
		
		throw new RuntimeException("AreEqualTimes - " + e.getMessage(), e);
	}

}
/**
 * Mirror of IsTrue: fails when booleanValue is true, logs the expected value as "false", and uses
 * the same -1 and 0 rendering for the actual value.
 */
public static int IsFalse(IDVariant booleanValue, MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
	try
	{
		if (booleanValue.booleanValue())
		{
			MainFrm.MainFrm.CUTEFONOPATC= IDL.Add(MainFrm.MainFrm.CUTEFONOPATC,new IDVariant(1L));
			IDVariant CallerName= IDVariant.convertObject(IDUnitUtils.callerMethodName());
			logAssertInputData(new IDVariant("false"),booleanValue.equals(new IDVariant(-1L))?new IDVariant("true"):booleanValue.equals(new IDVariant(0L))?new IDVariant("false"):new IDVariant(),MainFrm,IMDB);
			throw new Exception(new IDVariant(100L).stringValue()+" - "+CallerName);
		}
		else
		{
			MainFrm.MainFrm.CUTEFOPATECO= IDL.Add(MainFrm.MainFrm.CUTEFOPATECO,new IDVariant(1L));
		}
		return 0;
	}
	catch (Exception e)
	{
		
		throw new RuntimeException("IsFalse - " + e.getMessage(), e);
	}

}
public static int AreEqualCurrencies(IDVariant expectedCurrency, IDVariant actualCurrency, MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
	try
	{
		if (expectedCurrency.compareTo(actualCurrency, true)!=0)
		{
			MainFrm.MainFrm.CUTEFONOPATC= IDL.Add(MainFrm.MainFrm.CUTEFONOPATC,new IDVariant(1L));
			IDVariant CallerName= IDVariant.convertObject(IDUnitUtils.callerMethodName());
			logAssertInputData(IDL.ToString(expectedCurrency),IDL.ToString(actualCurrency),MainFrm,IMDB);
			throw new Exception(new IDVariant(100L).stringValue()+" - "+CallerName);
		}
		else
		{
			MainFrm.MainFrm.CUTEFOPATECO= IDL.Add(MainFrm.MainFrm.CUTEFOPATECO,new IDVariant(1L));
		}
		return 0;
	}
	catch (Exception e)
	{
		
		throw new RuntimeException("AreEqualCurrencies - " + e.getMessage(), e);
	}

}
/**
 * Builds "assert failed, expected: '|1', actual '|2'" with the two values in place of |1 and |2,
 * and adds it to MainFrm.DTTObj with 999 and 2.
 */
private static int logAssertInputData(IDVariant expected, IDVariant actual, MyWebEntryPoint MainFrm, IMDBObj IMDB)
{
	try
	{
		MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("assert failed, expected: '|1', actual '|2'"),expected,actual).stringValue(),999,2);
		return 0;
	}
	catch (Exception e)
	{
		
		// A logging error is reported through ErrObj and turned into -1 rather than thrown; the
		// assertion methods ignore this result and still throw their own failure.
		MainFrm.ErrObj.ProcError("Assert", "logAssertInputData", e);
		return -1;
	}

}
}
