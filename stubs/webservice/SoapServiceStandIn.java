package webservice;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the app's backend SOAP web service, which is not available: the secured .asmx service
 * (R.string.web_service_secured_link, path /Service.asmx, AuthSoapHd header checked) and the WCF
 * service ksoap2 calls (R.string.web_service_link, path /M3Learning.svc), plus GET /photo, a small
 * PNG used as the Google+ profile photo. Everything is kept in memory. Requests are read as the app's
 * callers build them; the result document answered is the one described at the top of XmlParserNew.
 * Run alone: java stubs/webservice/SoapServiceStandIn.java [port] (from the project root).
 */
public class SoapServiceStandIn {

	static final String ASMX_NS = "www.XMLWebServiceSoapHeaderAuth.net";
	static final String SVC_NS = "http://tempuri.org/";
	static final String SUCCESS = "success", FAILURE = "failure";
	static final String TAKEN = "Email Id is already registered";
	static final String WRONG = "Please check your Email Id and Password";
	static final String ERROR = "Some error occured";
	static final String[] KINDS = { "Video", "Quiz", "Tutorial", "Flashcard" };
	static final String[] USER_FIELDS = { "FirstName", "LastName", "Platform", "UUID", "EmailId", "Password", "Photo",
			"OrganiztionName", "Location" };

	private final int requestedPort;
	private final String user, password;
	private volatile HttpServer server;
	private volatile ExecutorService executor;

	// state, guarded by this
	private final List<String> actions = new ArrayList<>();
	private final Map<String, Map<String, String>> users = new LinkedHashMap<>(); // key: lower-case email
	private final Map<String, List<Map<String, String>>> progress = new HashMap<>();
	private final List<Map<String, String>> subscriptions = new ArrayList<>();
	private final List<String[]> workbooks = new ArrayList<>();
	private int installs;

	public SoapServiceStandIn(int port, String user, String password) {
		this.requestedPort = port;
		this.user = user;
		this.password = password;
	}

	public void start() {
		try {
			HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
			s.createContext("/Service.asmx", ex -> soap(ex, true));
			s.createContext("/M3Learning.svc", ex -> soap(ex, false));
			s.createContext("/photo", this::photo);
			executor = Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "soap-stand-in");
				t.setDaemon(true);
				return t;
			});
			s.setExecutor(executor);
			s.start();
			server = s;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void stop() {
		if (server != null)
			server.stop(0);
		if (executor != null)
			executor.shutdownNow();
	}

	public int port() {
		return server != null ? server.getAddress().getPort() : requestedPort;
	}

	public String photoUrl() {
		return "http://localhost:" + port() + "/photo?sz=50";
	}

	// ---- read-only views (copies) ----

	/** The SOAP actions received, in order (the part after the last '/' of SOAPAction). */
	public synchronized List<String> actions() {
		return List.copyOf(actions);
	}

	/** FirstName, LastName, Platform, UUID, EmailId, Password, Photo, OrganiztionName, Location; null if none. */
	public synchronized Map<String, String> user(String email) {
		Map<String, String> u = users.get(key(email));
		return u == null ? null : Collections.unmodifiableMap(new LinkedHashMap<>(u));
	}

	/** Items: courseId, subid, appId, containerId, kind, itemId, status, starttime, endtime, totalquestioncount, correctquestioncount. */
	public synchronized List<Map<String, String>> progress(String email) {
		return copy(progress.getOrDefault(key(email), List.of()));
	}

	/** Purchases: PrimaryEmailId, PackageId, emailId. */
	public synchronized List<Map<String, String>> subscriptions() {
		return copy(subscriptions);
	}

	/** {EmailId, WorkBookName} of each workbook sent. */
	public synchronized List<String[]> workbooksSent() {
		List<String[]> l = new ArrayList<>();
		for (String[] w : workbooks)
			l.add(w.clone());
		return Collections.unmodifiableList(l);
	}

	public synchronized int installs() {
		return installs;
	}

	// ---- HTTP ----

	private void soap(HttpExchange ex, boolean secured) throws IOException {
		try {
			if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
				send(ex, 405, "text/plain", "POST a SOAP 1.1 envelope".getBytes(StandardCharsets.UTF_8));
				return;
			}
			Element env = parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			Element call = env == null ? null : firstElement(child(env, "Body"));
			String action = ex.getRequestHeaders().getFirst("SOAPAction");
			action = action == null ? "" : action.replace("\"", "").trim();
			action = action.substring(action.lastIndexOf('/') + 1);
			if (action.isEmpty() && call != null)
				action = local(call);
			synchronized (this) {
				actions.add(action);
			}
			if (call == null) {
				fault(ex, "Server was unable to read request.");
				return;
			}
			if (secured) {
				Element auth = child(child(env, "Header"), "AuthSoapHd");
				if (!user.equals(text(auth, "ServerUserName")) || !password.equals(text(auth, "ServerPassword"))) {
					fault(ex, "Invalid ServerUserName or ServerPassword.");
					return;
				}
			}
			String result = answer(action, call, secured);
			if (result == null) {
				fault(ex, "Server did not recognize the value of HTTP Header SOAPAction: " + action + ".");
				return;
			}
			String ns = secured ? ASMX_NS : SVC_NS;
			send(ex, 200, "text/xml; charset=utf-8", ("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
					+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
					+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
					+ "<soap:Body><" + action + "Response xmlns=\"" + ns + "\"><" + action + "Result>" + esc(result)
					+ "</" + action + "Result></" + action + "Response></soap:Body></soap:Envelope>")
					.getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private void fault(HttpExchange ex, String message) throws IOException {
		send(ex, 500, "text/xml; charset=utf-8", ("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><soap:Fault>"
				+ "<faultcode>soap:Client</faultcode><faultstring>" + esc(message) + "</faultstring>"
				+ "</soap:Fault></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8));
	}

	private void photo(HttpExchange ex) throws IOException {
		try {
			if (!"GET".equalsIgnoreCase(ex.getRequestMethod())) {
				send(ex, 405, "text/plain", "GET only".getBytes(StandardCharsets.UTF_8));
				return;
			}
			int size = 50;
			String query = ex.getRequestURI().getQuery();
			if (query != null)
				for (String p : query.split("&"))
					if (p.startsWith("sz=") && isInt(p.substring(3)))
						size = Math.max(1, Math.min(400, Integer.parseInt(p.substring(3))));
			send(ex, 200, "image/png", png(size, 0xF5A623));
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		ex.getResponseBody().write(body);
	}

	// ---- actions: the answer text, or null for an unknown action ----

	private synchronized String answer(String action, Element call, boolean secured) {
		if (!secured)
			return action.equals("sendWorkbooktouser") ? workbook(call) : null;
		switch (action) {
		case "TotalAppDownload":
			installs++;
			return SUCCESS;
		case "UserRegistration":
			return registration(payload(call, "UserRegistrationXml"));
		case "getuserProgress": {
			Element info = payload(call, "getuserProgressInfoXml");
			if (info == null && child(call, "getuserProgressInfoXml") != null)
				return result(ERROR, null, false);
			Map<String, String> u = users.get(key(text(info != null ? info : call, "EmailId")));
			return u == null ? result(WRONG, null, false) : result(SUCCESS, u, true);
		}
		case "setuserProgress":
			return setProgress(text(call, "EmailId"), payload(call, "Progressxml"));
		case "InsertSubscriptionInfoUser": {
			Element p = payload(call, "GcminfoXml");
			if (p == null)
				return FAILURE;
			Map<String, String> s = new LinkedHashMap<>();
			for (String f : new String[] { "PrimaryEmailId", "PackageId", "emailId" })
				s.put(f, text(p, f));
			subscriptions.add(s);
			return SUCCESS;
		}
		case "GetSubscriptionInfoUser": {
			Element p = payload(call, "GetSubsInfoXml");
			if (p == null)
				return result(ERROR, null, false);
			StringBuilder sb = new StringBuilder("<Result><Response>success</Response>");
			for (Map<String, String> s : subscriptions)
				if (s.get("PrimaryEmailId").equalsIgnoreCase(text(p, "PrimaryEmailId"))) {
					sb.append("<Subscription>");
					s.forEach((k, v) -> tag(sb, k, v));
					sb.append("</Subscription>");
				}
			return sb.append("</Result>").toString();
		}
		default:
			return null;
		}
	}

	private String registration(Element p) {
		String email = text(p, "EmailId");
		if (email.isEmpty())
			return result(ERROR, null, false);
		Map<String, String> u = users.get(key(email));
		switch (text(p, "querytype")) {
		case "register":
			if (u != null)
				return result(TAKEN, null, false);
			u = new LinkedHashMap<>();
			for (String f : USER_FIELDS)
				u.put(f, text(p, f));
			users.put(key(email), u);
			return result(SUCCESS, u, false);
		case "login":
			if (u == null || !u.get("Password").equals(text(p, "Password")))
				return result(WRONG, null, false);
			return result(SUCCESS, u, true);
		case "update":
			if (u == null)
				return result(WRONG, null, false);
			for (String f : new String[] { "FirstName", "LastName", "Photo", "OrganiztionName" })
				u.put(f, text(p, f));
			if (!text(p, "Password").isEmpty())
				u.put("Password", text(p, "Password"));
			return result(SUCCESS, u, false);
		default:
			return result(ERROR, null, false);
		}
	}

	private String setProgress(String email, Element item) {
		if (item == null || !users.containsKey(key(email)))
			return FAILURE;
		List<Map<String, String>> list = progress.computeIfAbsent(key(email), k -> new ArrayList<>());
		String type = text(item, "querytype");
		if (type.equals("reset")) {
			list.removeIf(m -> m.get("courseId").equals(text(item, "id")));
			return SUCCESS;
		}
		Element done = null;
		for (String kind : KINDS)
			if (done == null)
				done = child(item, kind);
		if (!type.equals("update") || done == null || !isInt(text(item, "containerId")) || !isInt(text(done, "id"))
				|| !isInt(text(done, "status")))
			return FAILURE;
		Map<String, String> m = new LinkedHashMap<>();
		m.put("courseId", text(item, "id"));
		for (String f : new String[] { "subid", "appId", "containerId" })
			m.put(f, text(item, f));
		m.put("kind", local(done));
		m.put("itemId", text(done, "id"));
		m.put("status", text(done, "status"));
		for (String f : new String[] { "starttime", "endtime", "totalquestioncount", "correctquestioncount" })
			m.put(f, text(item, f));
		list.removeIf(o -> o.get("containerId").equals(m.get("containerId")) && o.get("kind").equals(m.get("kind"))
				&& o.get("itemId").equals(m.get("itemId")));
		list.add(m);
		return SUCCESS;
	}

	private String workbook(Element call) {
		String email = text(call, "EmailId");
		if (!users.containsKey(key(email)))
			return FAILURE;
		workbooks.add(new String[] { email, text(call, "WorkBookName") });
		return SUCCESS;
	}

	// The result document: Response, then User (when u is given), then one Chapter per containerId.
	private String result(String response, Map<String, String> u, boolean chapters) {
		StringBuilder sb = new StringBuilder("<Result>");
		tag(sb, "Response", response);
		if (u != null) {
			sb.append("<User>");
			for (String f : new String[] { "FirstName", "LastName", "EmailId", "OrganiztionName", "Photo" })
				tag(sb, f, u.get(f));
			sb.append("</User>");
		}
		if (u != null && chapters) {
			Map<Integer, List<Map<String, String>>> byContainer = new TreeMap<>();
			for (Map<String, String> m : progress.getOrDefault(key(u.get("EmailId")), List.of()))
				byContainer.computeIfAbsent(Integer.parseInt(m.get("containerId")), k -> new ArrayList<>()).add(m);
			byContainer.forEach((container, items) -> {
				items.sort(Comparator.comparingInt(m -> Integer.parseInt(m.get("itemId"))));
				sb.append("<Chapter><containerId>").append(container).append("</containerId>");
				for (String kind : KINDS)
					for (Map<String, String> m : items)
						if (m.get("kind").equals(kind))
							sb.append('<').append(kind).append("><id>").append(m.get("itemId")).append("</id><status>")
									.append(m.get("status")).append("</status></").append(kind).append('>');
				sb.append("</Chapter>");
			});
		}
		return sb.append("</Result>").toString();
	}

	// ---- XML helpers (names matched on their local part) ----

	private static Element parse(String xml) {
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(false);
			f.setExpandEntityReferences(false);
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder b = f.newDocumentBuilder();
			b.setErrorHandler(new DefaultHandler()); // quiet: the caller answers a fault or an error result
			return b.parse(new InputSource(new StringReader(xml.trim()))).getDocumentElement();
		} catch (Exception e) {
			return null;
		}
	}

	// The inner XML sent as escaped text in the child element of that name; null if absent or unreadable.
	private static Element payload(Element call, String name) {
		Element holder = child(call, name);
		return holder == null ? null : parse(holder.getTextContent());
	}

	private static String local(Node n) {
		return n.getNodeName().substring(n.getNodeName().indexOf(':') + 1);
	}

	private static Element child(Element parent, String name) {
		for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n.getNodeType() == Node.ELEMENT_NODE && local(n).equals(name))
				return (Element) n;
		return null;
	}

	private static Element firstElement(Element parent) {
		for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n.getNodeType() == Node.ELEMENT_NODE)
				return (Element) n;
		return null;
	}

	private static String text(Element parent, String name) {
		Element e = child(parent, name);
		return e == null ? "" : e.getTextContent().trim();
	}

	private static void tag(StringBuilder sb, String name, String value) {
		sb.append('<').append(name).append('>').append(esc(value == null ? "" : value)).append("</").append(name).append('>');
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static String key(String email) {
		return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
	}

	private static boolean isInt(String s) {
		return s.matches("-?\\d{1,9}");
	}

	private static List<Map<String, String>> copy(List<Map<String, String>> list) {
		List<Map<String, String>> l = new ArrayList<>();
		for (Map<String, String> m : list)
			l.add(Collections.unmodifiableMap(new LinkedHashMap<>(m)));
		return Collections.unmodifiableList(l);
	}

	// A size x size PNG of one colour (8-bit RGB, no filter), deflated with java.util.zip.
	static byte[] png(int size, int rgb) throws IOException {
		ByteArrayOutputStream pixels = new ByteArrayOutputStream();
		for (int y = 0; y < size; y++) {
			pixels.write(0);
			for (int x = 0; x < size; x++) {
				pixels.write(rgb >> 16 & 0xff);
				pixels.write(rgb >> 8 & 0xff);
				pixels.write(rgb & 0xff);
			}
		}
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
			d.write(pixels.toByteArray());
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[] { 8, 2, 0, 0, 0 }).array());
		chunk(out, "IDAT", z.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
		out.writeBytes(t);
		out.writeBytes(data);
		out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}

	/** args: [port]. Port, user and password default to src/main/res/values/strings.xml (found from the working directory up). */
	public static void main(String[] args) throws Exception {
		File dir = new File("").getAbsoluteFile(), strings = null;
		for (; dir != null && strings == null; dir = dir.getParentFile())
			if (new File(dir, "src/main/res/values/strings.xml").isFile())
				strings = new File(dir, "src/main/res/values/strings.xml");
		if (strings == null)
			throw new IllegalStateException("src/main/res/values/strings.xml not found from " + new File("").getAbsolutePath());
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(strings);
		Map<String, String> res = new HashMap<>();
		NodeList list = doc.getElementsByTagName("string");
		for (int i = 0; i < list.getLength(); i++)
			res.put(((Element) list.item(i)).getAttribute("name"), list.item(i).getTextContent().trim());
		int port = args.length > 0 ? Integer.parseInt(args[0]) : URI.create(res.get("web_service_secured_link")).getPort();
		SoapServiceStandIn service = new SoapServiceStandIn(port, res.get("secured_login_string"), res.get("secured_password_string"));
		service.start();
		System.out.println("Web service stand-in: http://localhost:" + service.port() + "/Service.asmx, /M3Learning.svc, "
				+ service.photoUrl());
		Thread.currentThread().join();
	}
}
