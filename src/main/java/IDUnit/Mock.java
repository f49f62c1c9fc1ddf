/*
 * Document class with no properties or collections of its own, built on IDDocument and its shared
 * metadata. Its metadata object is created once, lazily, and shared by every instance. Each
 * instance is bound to an entry point and an IMDB through SetMainFrm, and the helper getters
 * return null until that binding exists. Instances come from the CreateMock factories. These build
 * a plain Mock, or, after SetClassName, ask the application or a named component to create a
 * document of that class instead.
 */
package IDUnit;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.IWebEntryPoint;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.DOMDProp;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;
import com.progamma.doc.IOTConnector;
import com.progamma.doc.MDOInit;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;
import com.progamma.is.WebForm;

import java.util.HashMap;
import java.util.LinkedList;

public class Mock extends IDDocument
{
	private static String ClassName= null; // If set, CreateMock creates the document with this class name instead

	/**
	 * MAX_VARS plus BASE_VARS sets the length of aVars when it is first allocated; with both at 0
	 * the array is empty.
	 */
	public static int MAX_VARS= 0;
	public static int BASE_VARS= 0;
	public static int BASE_COLLS= 0;
	
	private MyWebEntryPoint MainFrm;

	private IMDBObj IMDB;

	public static void ImdbInit(IMDBObj imdb)
	{
	}

	public Mock()
	{ 
	}

	/**
	 * A null w skips SetMainFrm, so the document stays unbound until SetMainFrm is called later.
	 */
	public Mock(MyWebEntryPoint w, IMDBObj imdb)
	{  // MainFrm constructor
	   if (w != null)
		   SetMainFrm(w, imdb);
	}
	
	@Override
	public void SetMainFrm(Object mainfrm, Object imdb)
	{
		// This method either sets the MainFrm or does partial init related to IMDB.
		boolean IMDBChanged= ((imdb != null) && (IMDB == null || ((IMDBObj)imdb).DBSize() > IMDB.DBSize()));

		// Rebinds only on the first call or when the new IMDB is larger: with a current DBSize of
		// 5, an IMDB of size 8 rebinds and one of size 3 is ignored.
		if (MainFrm == null || IMDBChanged)
		{
			if (MainFrm == null)
				MainFrm= (MyWebEntryPoint)mainfrm;
			IMDB= (IMDBObj)imdb;
			
			// aVars is allocated and initialized through MyMDOInit only once, so later rebinds
			// keep existing values.
			if (aVars == null)
			{
				aVars= new IDVariant[Mock.MAX_VARS + Mock.BASE_VARS];
				MyMDOInit.Initialize(this);
			}
			
			DOMDObj MD= GetMD();
			// Collections are indexed from 1 to GetNumColl inclusive, and each one is pointed at
			// the same MainFrm and IMDB as the document.
			for (int i= 1; i <= MD.GetNumColl(); i++)
			{
				IDCollection c= GetCollByIndex(i);
				c.set_MainFrm(MainFrm);
				c.set_imdb(imdb);
			}
			
			// The base class is updated last, after the variables and collections exist.
			super.SetMainFrm(mainfrm, imdb);
		}
	}
	
	public Object GetMainFrm()
	{
		return MainFrm;
	}
		
	public IDDocHelper GetDocHelper()
	{
		if (MainFrm != null)
			return MainFrm.DocHelper; 
		else
			return null;
	}
	
	public Object GetIMDB()
	{
		return IMDB;
	}
	
	public void RefreshUI()
	{
		if (MainFrm != null)
			MainFrm.set_RefreshUI(true);
	}
	
	public LinkedList GetModifiedList()
	{        
		if (MainFrm != null)
			return MainFrm.DOModifiedList;
		else
			return null;
	}
	
	public HashMap GetSchemaCache()
	{        
		if (MainFrm != null)
			return MainFrm.SchemaCache;
		else
			return null;
	}
		
	
	
	
	@Override
	public IDConnection GetDBObj(boolean Open)
	{  
		return super.GetDBObj(Open);
	}
	
	// Local pointer to DOMD
	private static DOMDObj MDOMock= null;
	/**
	 * Lazily builds the shared metadata with zero properties, other properties and collections;
	 * synchronized so concurrent first calls build it only once.
	 */
	public static synchronized DOMDObj GetDOMD_Mock()
	{
		if (MDOMock != null) 
			return MDOMock;

		MDOMock = new DOMDObj();
		MDOMock.ObjTag = "Mock";
		MDOMock.ObjGUID = "DAD3F151-3134-46C2-A4EA-802F36FE2CAB";
		MDOMock.UIName = "Mock";
		MDOMock.Services = 0;
		MDOMock.BaseProps = 0;
		MDOMock.BaseOtherProps = 0;
		MDOMock.BaseColls = 0;
		
		MDOMock.SetNumProp(0);
		MDOMock.SetNumOtherProp(0);
		MDOMock.SetNumColl(0);
		
		return MDOMock;
	}
	
	/**
	 * IOTConnector.InitMetadata runs on every call, not only when the shared metadata is first
	 * created.
	 */
	public DOMDObj GetMD()
	{
		DOMDObj md = GetDOMD_Mock();
		IOTConnector.InitMetadata(GetMainFrm(), md);
		return md;
	}
	
	/**
	 * Errors from MyMDOInit are printed to standard error and returned as null, so callers must
	 * handle a null result.
	 */
	public DOMDObj GetMD(String ClassName)
	{
		try {
			return MyMDOInit.GetMetaData(ClassName);
		}
		catch (Exception e)
		{
			System.err.println("[Mock.GetMD] Exception while computing MetaData: " + e);
			return null;
		}
	}
	
	/**
	 * MyMDOInit is tried first, and the entry point's own CreateDocument only when that returns
	 * null and MainFrm is set; the new document is bound to this document's MainFrm and IMDB.
	 */
	public IDDocument CreateDocument(String ClassName)
	{
		try {
			IDDocument d= MyMDOInit.CreateDocument(ClassName);
			// Try local application
			if (d == null && MainFrm != null)
				d= MainFrm.CreateDocument(ClassName);
			d.SetMainFrm(MainFrm, IMDB);
			return d;
		}
		catch (Exception e)
		{
			System.err.println("[Mock.CreateDocument] Exception while creating document: " + e);
			return null;
		}
	}
		
	@Override
	public void InitDefaults()
	{
		super.InitDefaults();
	}

	/**
	 * Defaults are set before MDOInit.Init runs.
	 */
	@Override
	public void Init() throws Exception
	{ 
		InitDefaults();
		MDOInit.Init(this);
	}
	
	
	
	@Override
	public void SetPropByIndex(int Idx, IDVariant NewValue)
	{
	   super.SetPropByIndex(Idx, NewValue);
	}
	
	
    @Override
    public Object GetOtherPropByIndex(int Idx)
    {
        return super.GetOtherPropByIndex(Idx);
    }
    

    @Override
    public void SetOtherPropByIndex(int Idx, Object NewValue)
    {
        super.SetOtherPropByIndex(Idx, NewValue);
    }

    @Override
    public IDCollection GetCollByIndex(int Idx)
    {
        return super.GetCollByIndex(Idx);
    }
	


	
	public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
	{
	}
	

    @Override
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
	{
      String[] SqlText= new String[6];
      
		if (SqlText[0]== null)
		{
		  super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
		  return;
		}

		int i;
		StringBuffer SQL= new StringBuffer();
		IDVariant AddWC;

        for (i= 0; i < 6; i++)
        {  
        	if (SqlText[i]!= null)
        	{
        		SQL.append(SqlText[i]);
	       		if (i == 2) // Add WHERE or AND according to the base where clause
	       		{
	       			AddWC= new IDVariant();
	       			DummyDoc.OnSQLQuery(new IDVariant(SQL.toString()), new IDVariant(2L), AddWC);
	       			if (AddWC.stringValue().length() > 0)
	       			{
	       			    if (SqlText[i].length() == 0)
	       				    SQL.append(" where ");
	       			    else
	       				    SQL.append(" and ");
	       			    SQL.append(AddWC);
	       			}
	       		}
        	}
        }

	  SQLStmt.set(new IDVariant(SQL.toString()));
	}

  public void InternalValidate(int Reason, IDVariant bError)
	{ // Default implementation, only basic validations

    MDOInit.InternalValidate(this, Reason, bError);
	}
  
	public String GetDBExpr(int PropIdx)
	{ // Default implementation, no DB expression
		return "";
	}               



	/**
	 * Both shorter overloads pass null for the missing arguments to the three-argument factory.
	 */
	public static Mock CreateMock()
	{ 
		return CreateMock(null, null);
	}

	public static Mock CreateMock(Object mainfrm, Object imdb)
	{ 
		return CreateMock(mainfrm, imdb, null);
	}

	public static Mock CreateMock(Object mainfrm, Object imdb, Object mainfrmCF)
	{  // Implement here specific CreateDocument logic for this Class
		Mock newobj= null;
		
		if (ClassName == null)
		{	
			newobj= new Mock((MyWebEntryPoint)mainfrm, (IMDBObj)imdb);
		}
		else // Allow pluggable sub-class creation
		{
			// mainfrmCF is used only when mainfrm is null; if both are null and a class name is
			// set, the factory returns null.
			if (mainfrm == null)
				mainfrm= mainfrmCF;
			if (mainfrm != null)
			{
				IWebEntryPoint app= ((IWebEntryPoint)mainfrm).GetApplication();
				if (ClassName.lastIndexOf('.') == -1)
					newobj= (Mock)app.CreateDocument(ClassName);
				else // From another component 
				{
					// For "Comp.Doc" the namespace is "Comp" and the document created by that
					// component is "Doc"; the split is at the last dot.
					String CompNameSpace= ClassName.substring(0, ClassName.lastIndexOf('.'));
					WebEntryPoint cmp= app.GetCompFromNameSpace(CompNameSpace);
					if (cmp != null)
						newobj= (Mock)cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
					else
					{
						// A missing component is recorded in the application's debug log with the
						// class name as a parameter, and null is returned.
						app.getDTTObj().AddMsg(1, "", 191, "CreateMock", "Can't find component " + CompNameSpace + " while handling Mock class factory");
						app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
					}
				}
			}
		}
		
		return newobj;		
	}
	
	/**
	 * Affects every later CreateMock call in the process, since ClassName is static.
	 */
	public static synchronized void SetClassName(String cn)
	{
		ClassName= cn;
	}
	
	/**
	 * Locks the shared property metadata because every instance reads the same DOMDObj.
	 */
	public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
	{  
		DOMDObj MD= GetDOMD_Mock();
		DOMDProp MPR= MD.GetProp(PropIdx.intValue());
		synchronized (MPR) {
			MPR.Concept= Concept.stringValue();
		}
	}
	

	/**
	 * OnShow can change FormName; an empty name after OnShow means no form is opened and null is
	 * returned.
	 */
	public WebForm Show(int OpenAs)
	{
		DOMDObj MD= GetMD();

		// enable the OnShow event convention
		IDVariant FormName= new IDVariant(MD.FormName);
		OnShow(FormName);	
		// Open the form whose name OnShow left in FormName
		if (FormName.stringValue().length() > 0)
			return WebForm.NewInstance((WebEntryPoint)GetMainFrm(), (IMDBObj)GetIMDB(), FormName.stringValue(), OpenAs, this);
		else
			return null;
	}
	
	public static boolean IsMyInstance(Object obj)
	{
		return (obj instanceof Mock);
	}

	/**
	 * FullName true gives "IDUnit.Mock"; otherwise, when Glb.ClassWithPackage reports true, the
	 * package and its dot are stripped, giving "Mock".
	 */
	public static String GetClassName(boolean FullName)
	{
		return FullName? Mock.class.getName(): Glb.ClassWithPackage(Mock.class)? Mock.class.getName().substring(Mock.class.getPackage().getName().length() + 1): Mock.class.getName();
	}

	
}
