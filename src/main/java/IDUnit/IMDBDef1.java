/*
 * Holds one mutable static index constant, TMP_RECORDSET, set to zero.
 */
package IDUnit;

public class IMDBDef1
{

public static int TMP_RECORDSET= 0;

}
