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
	 * Returns the text of the first element named tagName in the asset unencryption_config.xml. A
	 * missing element, a parser configuration, read or parse failure returns the empty string
	 * instead of throwing.
	 * The file is opened and parsed again on every call.
	 */
	static String Read(Context context,String tagName){	
		Log.d("[XML]sssss", "ReadXMLXML");
		String value = "";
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
	        NodeList nodes = root.getElementsByTagName(tagName);  
	        Node node  = nodes.item(0); 
	        if (node != null) {
	            Log.d("[XML]sssss", "test111"+":"+node.getTextContent());
	            value = node.getTextContent();
	        }
	    }catch(ParserConfigurationException e){
	    	return value;
	    }catch(IOException e){
	    	return value;
	    }catch(SAXException e){
	    	return value;
	    }
	    return value;
	}
}
