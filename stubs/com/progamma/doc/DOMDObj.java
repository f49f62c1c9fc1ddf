// Stand-in for the com.progamma runtime, which no registry serves: a document's metadata.
package com.progamma.doc;

public class DOMDObj
{
	public String ObjTag;
	public String ObjGUID;
	public String UIName;
	public String FormName= "";
	public int Services;
	public int BaseProps;
	public int BaseOtherProps;
	public int BaseColls;
	private DOMDProp[] Props= new DOMDProp[0];
	private int NumColl;

	public void SetNumProp(int n)
	{
		Props= new DOMDProp[n];
		for (int i= 0; i < n; i++)
			Props[i]= new DOMDProp();
	}

	public void SetNumOtherProp(int n)
	{
	}

	public void SetNumColl(int n)
	{
		NumColl= n;
	}

	public int GetNumColl()
	{
		return NumColl;
	}

	public DOMDProp GetProp(int Idx)
	{
		return Props[Idx];
	}
}
