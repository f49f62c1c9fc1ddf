// Stand-in for the com.progamma runtime, which no registry serves: an opened form, with its name, how it opens and its document.
package com.progamma.is;

import com.progamma.IMDBObj;
import com.progamma.doc.IDDocument;

public class WebForm
{
	public String FormName;
	public int OpenAs;
	public IDDocument Document;

	public static WebForm NewInstance(WebEntryPoint MainFrm, IMDBObj IMDB, String FormName, int OpenAs, IDDocument Document)
	{
		WebForm f= new WebForm();
		f.FormName= FormName;
		f.OpenAs= OpenAs;
		f.Document= Document;
		return f;
	}
}
