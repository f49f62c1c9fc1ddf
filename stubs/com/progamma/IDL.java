// Stand-in for the com.progamma runtime, which no registry serves: the value functions the code calls.
package com.progamma;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class IDL
{
	public static IDVariant Add(IDVariant a, IDVariant b)
	{
		return IDVariant.convertObject(a.decimalValue().add(b.decimalValue()));
	}

	public static IDVariant ToString(IDVariant v)
	{
		return new IDVariant(v.stringValue());
	}

	// Replaces |1, |2, ... with the arguments' text
	public static IDVariant FormatMessage(IDVariant Msg, IDVariant... Args)
	{
		String s= Msg.stringValue();
		for (int i= Args.length; i > 0; i--)
			s= s.replace("|" + i, Args[i - 1].stringValue());
		return new IDVariant(s);
	}

	// Formats a date with the mask parts dd, mm (month), yyyy, hh, nn (minutes) and ss
	public static IDVariant Format(IDVariant v, IDVariant Mask, Object MainFrm)
	{
		if (!(v.Value instanceof LocalDateTime))
			return ToString(v);
		String Pattern= Mask.stringValue().replace("mm", "MM").replace("nn", "mm").replace("hh", "HH");
		return new IDVariant(((LocalDateTime)v.Value).format(DateTimeFormatter.ofPattern(Pattern)));
	}
}
