// Stand-in for the com.progamma runtime, which no registry serves: an application entry point.
package com.progamma;

import com.progamma.doc.IDDocument;
import com.progamma.is.WebEntryPoint;

public interface IWebEntryPoint
{
	IWebEntryPoint GetApplication();

	IDDocument CreateDocument(String ClassName);

	WebEntryPoint GetCompFromNameSpace(String NameSpace);

	DebugTrace getDTTObj();
}
