// Stand-in for the com.progamma runtime, which no registry serves: a value that is text, a number or a date.
package com.progamma;

import java.math.BigDecimal;
import java.time.LocalDateTime;

public class IDVariant
{
	Object Value; // null (empty), String, BigDecimal or LocalDateTime

	public IDVariant()
	{
	}

	public IDVariant(long v)
	{
		Value= BigDecimal.valueOf(v);
	}

	public IDVariant(String v)
	{
		Value= v;
	}

	// Numbers become decimals, a LocalDateTime a date, anything else its text
	public static IDVariant convertObject(Object o)
	{
		IDVariant v= new IDVariant();
		v.Value= o instanceof Number ? new BigDecimal(o.toString()) : o instanceof LocalDateTime || o == null ? o : o.toString();
		return v;
	}

	BigDecimal decimalValue()
	{
		if (Value instanceof BigDecimal)
			return (BigDecimal)Value;
		try
		{
			return new BigDecimal(stringValue().trim());
		}
		catch (NumberFormatException e)
		{
			return BigDecimal.ZERO;
		}
	}

	public boolean booleanValue()
	{
		return decimalValue().signum() != 0;
	}

	public String stringValue()
	{
		if (Value instanceof BigDecimal)
			return ((BigDecimal)Value).stripTrailingZeros().toPlainString();
		return Value == null ? "" : Value.toString();
	}

	public int intValue()
	{
		return decimalValue().intValue();
	}

	public int compareTo(IDVariant Other, boolean CaseSensitive)
	{
		if (Value instanceof BigDecimal && Other.Value instanceof BigDecimal)
			return ((BigDecimal)Value).compareTo((BigDecimal)Other.Value);
		if (Value instanceof LocalDateTime && Other.Value instanceof LocalDateTime)
			return ((LocalDateTime)Value).compareTo((LocalDateTime)Other.Value);
		return CaseSensitive ? stringValue().compareTo(Other.stringValue()) : stringValue().compareToIgnoreCase(Other.stringValue());
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof IDVariant && compareTo((IDVariant)o, true) == 0;
	}

	public void set(IDVariant v)
	{
		Value= v.Value;
	}

	@Override
	public String toString()
	{
		return stringValue();
	}
}
