// Stand-in for the com.progamma runtime, which no registry serves: the document helper.
package com.progamma.doc;

public class IDDocHelper
{
}
