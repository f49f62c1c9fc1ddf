package nes;

public class IDUnitUtils
{
	// Called inside an Assert check: returns the name of the method that called that check
	public static String callerMethodName()
	{
		// Frame 0 is this method, 1 the check, 2 its caller. Any helper between them shifts the
		// result.
		return new Throwable().getStackTrace()[2].getMethodName();
	}
}
