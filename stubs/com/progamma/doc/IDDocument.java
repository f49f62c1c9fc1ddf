// Stand-in for the com.progamma runtime, which no registry serves: the base of documents, with empty hooks.
package com.progamma.doc;

import com.progamma.IDConnection;
import com.progamma.IDVariant;

import java.util.LinkedList;

public class IDDocument extends IDObject
{
	public IDVariant[] aVars;

	public IDConnection GetDBObj(boolean Open)
	{
		return null;
	}

	public void InitDefaults()
	{
	}

	public void Init() throws Exception
	{
	}

	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
	}

	public Object GetOtherPropByIndex(int Idx)
	{
		return null;
	}

	public void SetOtherPropByIndex(int Idx, Object NewValue)
	{
	}

	public IDCollection GetCollByIndex(int Idx)
	{
		return null;
	}

	public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
	}

	public void OnSQLQuery(IDVariant SQL, IDVariant Part, IDVariant AddWhereClause)
	{
	}

	// A subclass may set the name of the form to open
	public void OnShow(IDVariant FormName)
	{
	}

	public String TypeName()
	{
		return getClass().getSimpleName();
	}
}
