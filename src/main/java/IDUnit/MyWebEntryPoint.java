package IDUnit;

import com.progamma.IDVariant;
import com.progamma.doc.IDDocument;
import com.progamma.is.WebEntryPoint;

public class MyWebEntryPoint extends WebEntryPoint
{
	// The entry point that holds the counters: this application itself
	public MyWebEntryPoint MainFrm= this;
	public IDVariant CUTEFOPATECO= new IDVariant(0L); // checks passed
	public IDVariant CUTEFONOPATC= new IDVariant(0L); // checks failed

	@Override
	public IDDocument CreateDocument(String ClassName)
	{
		IDDocument d= MyMDOInit.CreateDocument(ClassName);
		// Only a known document gets bound to this entry point. Null for imdb leaves that unset
		// here.
		if (d != null)
			d.SetMainFrm(this, null);
		return d;
	}
}
