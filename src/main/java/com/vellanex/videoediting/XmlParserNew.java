package com.vellanex.videoediting;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import android.content.Context;
import android.util.Log;

/*
 * The "result document": the text of <UserRegistrationResult>, <getuserProgressResult> and
 * <GetSubscriptionInfoUserResult> (taken out of the SOAP answer by XmlParser), written by the web
 * service (stubs/webservice/SoapServiceStandIn) and read here. Element names match on their local
 * part; whitespace between elements is ignored.
 *
 * <Result>
 *   <Response>success</Response>            success | Email Id is already registered |
 *                                            Please check your Email Id and Password | Some error occured
 *   <User><FirstName/><LastName/><EmailId/><OrganiztionName/><Photo>Base64 or empty</Photo></User>
 *   <Chapter>                               one per containerId the user has progress in
 *     <containerId>10</containerId>
 *     <Video><id>1</id><status>1</status></Video>     each kind in id order; status 0 = not done
 *     <Quiz><id>1</id><status>0</status></Quiz>
 *     <Tutorial><id>1</id><status>1</status></Tutorial>
 *     <Flashcard><id>1</id><status>1</status></Flashcard>
 *   </Chapter>
 *   <Subscription>                          GetSubscriptionInfoUser only, one per stored purchase
 *     <PrimaryEmailId>p</PrimaryEmailId><PackageId>sku</PackageId><emailId>e</emailId>
 *   </Subscription>
 * </Result>
 *
 * register / update answer User without Chapter; login and getuserProgress answer User and Chapters.
 */
public class XmlParserNew {

	Context mContext;

	public XmlParserNew(Context context) {
		mContext = context;
	}

	// The Response text; a bean whose response is "" when the string is empty or unreadable.
	public ResultBean getResultSuccessOrFail(String result) {
		return read(result);
	}

	// The Chapters (getListofchepter()); an empty list when the string is empty or unreadable.
	public ResultBean getResult(String result) {
		return read(result);
	}

	// The Subscriptions; an empty list when the string is empty or unreadable.
	public ArrayList<ResultBeanInapp> getInappResult(String result) {
		ArrayList<ResultBeanInapp> list = new ArrayList<ResultBeanInapp>();
		Node root = parse(result);
		if (root == null)
			return list;
		// Only direct children of the root count; emailId is not read.
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (is(n, "Subscription")) {
				ResultBeanInapp bean = new ResultBeanInapp();
				bean.primaryemailid = text(n, "PrimaryEmailId");
				bean.sku = text(n, "PackageId");
				list.add(bean);
			}
		}
		return list;
	}

	private ResultBean read(String result) {
		ResultBean bean = new ResultBean();
		Node root = parse(result);
		if (root == null)
			return bean;
		// Response must be a direct child of the root. When it is absent the response stays "".
		bean.response = text(root, "Response");
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (!is(n, "Chapter"))
				continue;
			ChapterBean chapter = new ChapterBean();
			// A missing or non-numeric containerId gives 0.
			chapter.containerid = number(text(n, "containerId"));
			for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
				// This skips whitespace text nodes between elements.
				if (c.getNodeType() != Node.ELEMENT_NODE)
					continue;
				// Every child element gets an item, including containerId. Items of unknown kinds
				// are built and then dropped.
				ItemBean item = new ItemBean();
				// A missing id or status gives 0, and status 0 reads as not done.
				item.id = number(text(c, "id"));
				item.status = number(text(c, "status"));
				// Each list keeps document order, so lists are in id order only when the service
				// writes them that way.
				if (is(c, "Video"))
					chapter.video.add(item);
				else if (is(c, "Quiz"))
					chapter.quiz.add(item);
				else if (is(c, "Tutorial"))
					chapter.tutorial.add(item);
				else if (is(c, "Flashcard"))
					chapter.flashcard.add(item);
			}
			bean.listofchepter.add(chapter);
		}
		return bean;
	}

	// The document element, or null when the string is empty or not XML.
	private Node parse(String result) {
		if (result == null || result.trim().length() == 0)
			return null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			builder.setErrorHandler(new DefaultHandler());
			// The trim is needed because whitespace before an XML declaration is a fatal parse
			// error.
			return builder.parse(new InputSource(new StringReader(result.trim()))).getDocumentElement();
		} catch (Exception e) {
			Log.e("XmlParserNew", "unreadable result: " + e);
			return null;
		}
	}

	private static boolean is(Node n, String name) {
		if (n.getNodeType() != Node.ELEMENT_NODE)
			return false;
		String nodeName = n.getNodeName();
		// This compares only the local part; a name without ':' is compared whole.
		return nodeName.substring(nodeName.indexOf(':') + 1).equals(name);
	}

	// Text of the first child element of that name, "" when there is none.
	private static String text(Node parent, String name) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (is(n, name))
				return n.getTextContent().trim();
		}
		return "";
	}

	/**
	 * Values outside the int range also give 0.
	 */
	private static int number(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Fields are set only by the enclosing parser. The getters hand out the live lists, not
	 * copies.
	 */
	public static class ResultBean {
		private String response = "";
		private ArrayList<ChapterBean> listofchepter = new ArrayList<ChapterBean>();

		public String getResponse() {
			return response;
		}

		public ArrayList<ChapterBean> getListofchepter() {
			return listofchepter;
		}
	}

	public static class ChapterBean {
		private int containerid;
		private ArrayList<ItemBean> video = new ArrayList<ItemBean>();
		private ArrayList<ItemBean> quiz = new ArrayList<ItemBean>();
		private ArrayList<ItemBean> tutorial = new ArrayList<ItemBean>();
		private ArrayList<ItemBean> flashcard = new ArrayList<ItemBean>();

		public int getContainerid() {
			return containerid;
		}

		public ArrayList<ItemBean> getVideo() {
			return video;
		}

		public ArrayList<ItemBean> getQuiz() {
			return quiz;
		}

		public ArrayList<ItemBean> getTutorial() {
			return tutorial;
		}

		public ArrayList<ItemBean> getFlashcard() {
			return flashcard;
		}
	}

	public static class ItemBean {
		private int id;
		private int status;

		public int getId() {
			return id;
		}

		public int getStatus() {
			return status;
		}
	}

	public static class ResultBeanInapp {
		private String primaryemailid = "";
		private String sku = "";

		public String getPrimaryemailid() {
			return primaryemailid;
		}

		public String getSku() {
			return sku;
		}
	}
}
