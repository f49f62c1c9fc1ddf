/*
 * Implements a document that owns no properties or collections of its own; instances are bound to
 * a main frame and an in-memory database object through SetMainFrm, and then hand out that frame's
 * doc helper, modified-object list and schema cache, or null while unbound. Its metadata is built
 * once in a shared static object and re-initialised against the current frame on each GetMD call.
 * The static factory methods either construct the class directly or, once SetClassName has
 * registered a name, ask the application or a named component to create that class.
 * setConnectionString only posts an error message, so subclasses override it.
 */
package IDUnit;

import com.progamma.IDConnection;
import com.progamma.IDL;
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

/**
 * 
 * This class manages the connections used to run the test in the IDUnitframe for the database.
 * 
 * To use this class you should extend it and override setConnectionString.
 *
 */
public class UnitTestDatabaseConnectionManager extends IDDocument
{

    /**
     * Assigned by the first SetMainFrm call that passes a frame and kept afterwards, even when a
     * larger database object later replaces IMDB.
     */
    private MyWebEntryPoint	MainFrm;
    private IMDBObj			IMDB;

    /**
     * While null, the factory calls the constructor directly; once set, the factory creates the
     * registered class through the application or a component.
     */
    private static String ClassName=null;

    /**
     * Together with BASE_VARS, this gives the length of the aVars array allocated in SetMainFrm;
     * both are zero here, so that array is empty.
     */
    public static int	MAX_VARS=0;
    public static int	BASE_VARS=0;
    public static int	BASE_COLLS=0;

    /**
     * Lazily built shared metadata, created once by GetDOMD_UnitTestDatabaseConnectionManager and
     * returned to every later caller.
     */
    private static DOMDObj MDOUnitTestDatabaseConnectionManager;

    public static void ImdbInit(IMDBObj IMDB)
    {
    }

    public UnitTestDatabaseConnectionManager()
    {
    }

    /**
     * With a null frame nothing is bound, and SetMainFrm must be called later before the
     * frame-based getters return anything but null.
     */
    public UnitTestDatabaseConnectionManager(MyWebEntryPoint w, IMDBObj imdb)
    {
        if (w != null)
            SetMainFrm(w, imdb);
    }

    public void SetMainFrm(Object mainfrm, Object imdb)
    {
        // True only for a non-null database object that is either the first one or larger by
        // DBSize; for example, stored size 3 and new size 5 rebinds, while new size 2 is ignored.
        boolean IMDBChanged = (imdb != null && (IMDB == null || ((IMDBObj) imdb).DBSize() > IMDB.DBSize()));
        if (MainFrm == null || IMDBChanged)
        {
            if (MainFrm == null) MainFrm = (MyWebEntryPoint) mainfrm;
            IMDB = (IMDBObj) imdb;
            // The variant array and MyMDOInit.Initialize run only on the first binding, so
            // rebinding to a larger database does not reset values.
            if (aVars == null)
            {
                aVars = new IDVariant[MAX_VARS + BASE_VARS];
                MyMDOInit.Initialize(this);
            }

            DOMDObj MD = GetMD();
            // Collections are indexed from 1; with the metadata built here the count is zero, so
            // no collection is touched unless GetMD returns other metadata.
            for (int i = 1; i <= MD.GetNumColl(); i++)
            {
                IDCollection c = GetCollByIndex(i);
                c.set_MainFrm(MainFrm);
                c.set_imdb(imdb);
            }
            // The base class is told only after the local fields and the collections are updated.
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
        {
            MainFrm.set_RefreshUI(true);
        }
    }

    public LinkedList GetModifiedList()
    {
        if (MainFrm != null)
        {
            return MainFrm.DOModifiedList;
        }
        else
        {
            return null;
        }
    }

    public HashMap GetSchemaCache()
    {
        if (MainFrm != null)
        {
            return MainFrm.SchemaCache;
        }
        else
        {
            return null;
        }
    }

    public IDConnection GetDBObj(boolean Open)
    {
        return super.GetDBObj(Open);
    }

    /**
     * Synchronized so that concurrent first callers cannot build two metadata objects; the early
     * return makes later calls cheap.
     */
    public static synchronized DOMDObj GetDOMD_UnitTestDatabaseConnectionManager()
    {
        if (MDOUnitTestDatabaseConnectionManager != null)
        {
            return MDOUnitTestDatabaseConnectionManager;
        }
        MDOUnitTestDatabaseConnectionManager = new DOMDObj();
        DOMDObj MD = MDOUnitTestDatabaseConnectionManager;
        MD.ObjTag = "UnitTestDatabaseConnectionManager";
        MD.ObjGUID = "28AB0934-89A4-4DB5-8DE8-A24C3CBB3C91";
        MD.UIName = "Unit Test Database Connection Manager";
        MD.Services = 0;
        MD.BaseProps = 0;
        MD.BaseOtherProps = 0;
        MD.BaseColls = 0;
        MD.SetNumProp(0);
        MD.SetNumOtherProp(0);
        MD.SetNumColl(0);

        return MD;
    }

    /**
     * Every call re-runs IOTConnector.InitMetadata on the shared object with the current main
     * frame, which may still be null.
     */
    public DOMDObj GetMD()
    {
        DOMDObj md = GetDOMD_UnitTestDatabaseConnectionManager();
        IOTConnector.InitMetadata(GetMainFrm(), md);
        return md;
    }

    /**
     * Any exception from the lookup is printed to standard error and null is returned instead of
     * being rethrown.
     */
    public DOMDObj GetMD(String ClassName)
    {
        try
        {
            return MyMDOInit.GetMetaData(ClassName);
           
        } catch (Exception e)
        {
            System.err.println("[UnitTestDatabaseConnectionManager.GetMD] Exception while computing MetaData: " + e);
            return null;
        }
    }
   

    public IDDocument CreateDocument(String ClassName)
    {

        try
        {
            // The local factory is tried first and the main frame's factory only when it returns
            // null; if both give null, the SetMainFrm call throws, and the catch returns null.
            IDDocument d = MyMDOInit.CreateDocument(ClassName);
            if (d == null && MainFrm != null)
                d = MainFrm.CreateDocument(ClassName);
            d.SetMainFrm(MainFrm, IMDB);
            return d;
        } catch (Exception e)
        {
            System.err.println("[UnitTestDatabaseConnectionManager.CreateDocument] Exception while creating document: " + e);
            return null;
        }
    }

    public void InitDefaults()
    {
        super.InitDefaults();
    }

    /**
     * Defaults are set before MDOInit.Init runs, so the initialisation sees default values.
     */
    public void Init() throws Exception
    {
        InitDefaults();
        MDOInit.Init(this);
    }

    public void SetPropByIndex(int Idx, IDVariant NewValue)
    {
        super.SetPropByIndex(Idx, NewValue);
    }

    public Object GetOtherPropByIndex(int Idx)
    {
        return super.GetOtherPropByIndex(Idx);
    }

    public void SetOtherPropByIndex(int Idx, Object NewValue)
    {
        super.SetOtherPropByIndex(Idx, NewValue);
    }

    public IDCollection GetCollByIndex(int Idx)
    {
        return super.GetCollByIndex(Idx);
    }

    public void GetMasterQuery(String[] SqlText, IDVariant MasterTableAlias, LinkedList ColAssignment)
    {

    }

    // Get the value source for a collection (i.e. the SQL statement used when collection is filled)
    public void GetValueSource(IDVariant SQLStmt, LinkedList ColAssignment, IDCollection Coll, IDDocument DummyDoc)
    {
        String SqlText[] = new String[6];
        if (SqlText[0] == null)
        {
            super.GetValueSource(SQLStmt, ColAssignment, Coll, DummyDoc);
            return;
        }

        StringBuffer SQL = new StringBuffer();
        for (int i = 0; i < 6; i++)
        {
            if (SqlText[i] != null)
            {
                SQL.append(SqlText[i]);
                if (i == 2) // User corresponding WHERE part
                {
                    IDVariant AddWC = new IDVariant();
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
    {
        MDOInit.InternalValidate(this, Reason, bError);
    }

    /**
     * No property has a database expression, so every index falls to the default and yields an
     * empty string.
     */
    public String GetDBExpr(int PropIdx)
    {
        switch (PropIdx)
        {
        default:
            return "";
        }
    }

    // Class factory
    public static UnitTestDatabaseConnectionManager CreateUnitTestDatabaseConnectionManager()
    {
        return CreateUnitTestDatabaseConnectionManager(null, null);
    }

    public static UnitTestDatabaseConnectionManager CreateUnitTestDatabaseConnectionManager(Object mainfrm, Object imdb)
    {
        return CreateUnitTestDatabaseConnectionManager(mainfrm, imdb, null);
    }

    /**
     * With a registered ClassName, a frame is needed: mainfrm is used, else mainfrmCF, and if both
     * are null the method returns null.
     */
    public static UnitTestDatabaseConnectionManager CreateUnitTestDatabaseConnectionManager(Object mainfrm, Object imdb, Object mainfrmCF)
    {
        UnitTestDatabaseConnectionManager newobj = null;
        if (ClassName == null)
            newobj = new UnitTestDatabaseConnectionManager((MyWebEntryPoint) mainfrm, (IMDBObj) imdb);
        else
        {
            if (mainfrm == null)
                mainfrm = mainfrmCF;
            if (mainfrm != null)
            {
                IWebEntryPoint app = ((IWebEntryPoint) mainfrm).GetApplication();
                // A name without a dot is created by the application itself.
                if (ClassName.lastIndexOf('.') == -1)
                    newobj = (UnitTestDatabaseConnectionManager) app.CreateDocument(ClassName);
                else
                {
                    // For a dotted name such as "Comp.Sub.MyMgr", the text before the last dot
                    // ("Comp.Sub") names the component and "MyMgr" names the class within it.
                    String CompNameSpace = ClassName.substring(0, ClassName.lastIndexOf('.'));
                    WebEntryPoint cmp = app.GetCompFromNameSpace(CompNameSpace);
                    if (cmp != null)
                        newobj = (UnitTestDatabaseConnectionManager) cmp.CreateDocument(ClassName.substring(ClassName.lastIndexOf('.') + 1));
                    else
                    {
                        // When no component matches, a message and the class name are logged on
                        // the application's debug object and the method returns null.
                        app.getDTTObj().AddMsg(1, "", 191, "CreateUnitTestDatabaseConnectionManager",
                                "Can't find component " + CompNameSpace + " while handling UnitTestDatabaseConnectionManager class factory");
                        app.getDTTObj().AddParameter("", "", "ClassName", ClassName);
                    }
                }
            }
        }
        return newobj;
    }

    public static synchronized void SetClassName(String cn)
    {
        ClassName = cn;
    }

    public static void SetPropertyConcept(IDVariant PropIdx, IDVariant Concept)
    {
        DOMDObj MD = GetDOMD_UnitTestDatabaseConnectionManager();
        DOMDProp MPR = MD.GetProp(PropIdx.intValue());
        // The lock is taken on the single property's metadata, since that object is shared by all
        // instances.
        synchronized (MPR)
        {
            MPR.Concept = Concept.stringValue();
        }

    }

    /**
     * The form name comes from metadata and OnShow may change it; an empty name means no form is
     * opened and null is returned.
     */
    public WebForm Show(int OpenAs)
    {
        DOMDObj MD = GetMD();
        IDVariant FormName = new IDVariant(MD.FormName);
        OnShow(FormName);
        if (FormName.stringValue().length() > 0)
            return WebForm.NewInstance((WebEntryPoint) GetMainFrm(), (IMDBObj) GetIMDB(), FormName.stringValue(), OpenAs, this);
        else
            return null;
    }

    public static boolean IsMyInstance(Object obj)
    {
        return obj instanceof UnitTestDatabaseConnectionManager;
    }

    public static String GetClassName(boolean FullName)
    {
        // With FullName false and Glb.ClassWithPackage true, the package and its dot are cut off,
        // turning "IDUnit.UnitTestDatabaseConnectionManager" into
        // "UnitTestDatabaseConnectionManager".
        return FullName ? UnitTestDatabaseConnectionManager.class.getName() : (Glb.ClassWithPackage(UnitTestDatabaseConnectionManager.class) ? UnitTestDatabaseConnectionManager.class
                .getName().substring(UnitTestDatabaseConnectionManager.class.getPackage().getName().length() + 1) : UnitTestDatabaseConnectionManager.class
                .getName());
    }

    public int setConnectionString()
    {
        try
        {
            // The message is posted with codes 999 and 1, and 0 is returned; without a main frame
            // the field access throws, so the catch returns -1 without reporting.
            MainFrm.DTTObj.Add(IDL.FormatMessage(new IDVariant("ABSTRACT ERROR: you must extend connectToUnitTestDatabase in class |1"), new IDVariant(TypeName())).stringValue(),999,1);
            return 0;
        }
        catch (Exception _e)
        {
            // Any exception is passed to the error object when there is a main frame, and -1 is
            // returned instead of 0.
            if (MainFrm != null)
                MainFrm.ErrObj.ProcError("UnitTestDatabaseConnectionManager", "setConnectionString", _e);
            return -1;
        }
    
    }
}
