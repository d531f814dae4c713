package com.vellanex.videoediting;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import android.util.Log;

/**
 * Reads one element out of a web-service answer: the SOAP envelope (e.g. "UserRegistrationResult")
 * or a result document (see XmlParserNew). Names are matched on their local part, so "soap:Body"
 * and "Body" are the same element.
 */
public class XmlParser {

	public XmlParser() {
	}

	// Text of the first element named elementName (document order), "" when absent or unparsable.
	public String getResult(String xml, String elementName) {
		if (xml == null || elementName == null || xml.trim().length() == 0)
			return "";
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Without namespaces, getNodeName returns the prefixed name ("soap:Body"), and
			// localName strips the prefix.
			factory.setNamespaceAware(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			// DefaultHandler ignores errors and warnings but still throws on fatal errors. Those
			// are caught below and give "".
			builder.setErrorHandler(new DefaultHandler());
			Document doc = builder.parse(new InputSource(new StringReader(xml.trim())));
			Node found = find(doc.getDocumentElement(), localName(elementName));
			if (found != null)
				return found.getTextContent().trim();
		} catch (Exception e) {
			Log.e("XmlParser", "getResult " + elementName + ": " + e);
		}
		return "";
	}

	/**
	 * Depth-first in document order, and the start node itself can match, so the first element
	 * with that name wins.
	 */
	private Node find(Node node, String name) {
		if (node.getNodeType() == Node.ELEMENT_NODE && localName(node.getNodeName()).equals(name))
			return node;
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			Node found = find(child, name);
			if (found != null)
				return found;
		}
		return null;
	}

	private static String localName(String name) {
		// A name without ':' makes indexOf return -1, so the whole name is kept.
		return name.substring(name.indexOf(':') + 1);
	}
}
