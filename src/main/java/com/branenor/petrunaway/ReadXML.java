package com.branenor.petrunaway;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ReadXML {
	/**
	 * Returns the text of the first element named str in the asset unencryption_config.xml. A
	 * missing element, a parser configuration, read or parse failure returns the empty string
	 * instead of throwing.
	 * The file is opened and parsed again on every call.
	 */
	static String Read(Context context,String str){	
		Log.d("[XML]sssss", "ReadXMLXML");
		String myNewsString = "";
	    try{
	        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	        DocumentBuilder dombuilder = factory.newDocumentBuilder();
	        InputStream is = context.getResources().getAssets().open("unencryption_config.xml");
	        Document dom;
	        try {
	            dom = dombuilder.parse(is);
	        } finally {
	            is.close();
	        }
	        Element root = dom.getDocumentElement();
	        NodeList payId = root.getElementsByTagName(str);  
	        Node payidNode  = payId.item(0); 
	        if (payidNode != null) {
	            Log.d("[XML]sssss", "test111"+":"+payidNode.getTextContent());
	            myNewsString = payidNode.getTextContent();
	        }
	    }catch(ParserConfigurationException e){
	    	return myNewsString;
	    }catch(IOException e){
	    	return myNewsString;
	    }catch(SAXException e){
	    	return myNewsString;
	    }
	    return myNewsString;
	}
}
