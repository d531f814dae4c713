/*
 * Stand-in for ksoap2-android's HttpTransportSE (org.ksoap2.transport), which no registry here
 * serves: posts the envelope's SOAP 1.1 request to the URL with Apache httpclient
 * (Content-Type text/xml; charset=utf-8, SOAPAction header quoted) and hands the answer back to
 * the envelope. With debug set, requestDump and responseDump keep the texts sent and received.
 */
package org.ksoap2.transport;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransportSE {

	private static final int TIMEOUT_MS = 20000;

	private final String url;
	public boolean debug;
	public String requestDump;
	public String responseDump;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		String request = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" + envelope.createRequest();
		if (debug) {
			requestDump = request;
		}
		HttpPost post = new HttpPost(url);
		post.setConfig(RequestConfig.custom().setConnectTimeout(TIMEOUT_MS).setSocketTimeout(TIMEOUT_MS).build());
		// ksoap2 sends SOAPAction as given, or two quotes when null; this stub wraps it in quotes.
		post.setHeader("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
		post.setEntity(new StringEntity(request, ContentType.create("text/xml", "utf-8")));
		String response;
		int status;
		// DefaultHttpClient, as the app's own calls use: android-all carries older org.apache.http.conn.ssl
		// classes that HttpClients.createDefault() cannot initialise with.
		CloseableHttpClient client = new DefaultHttpClient();
		try {
			HttpResponse httpResponse = client.execute(post);
			status = httpResponse.getStatusLine().getStatusCode();
			response = httpResponse.getEntity() == null ? "" : EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
		} finally {
			client.close();
		}
		if (debug) {
			responseDump = response;
		}
		// A SOAP 1.1 fault comes with status 500: read the body first so its faultstring is thrown.
		try {
			envelope.parseResponse(response);
		} catch (XmlPullParserException e) {
			if (status != 200) {
				throw new IOException("HTTP request failed, HTTP status: " + status);
			}
			throw e;
		}
		if (status != 200) {
			throw new IOException("HTTP request failed, HTTP status: " + status);
		}
	}
}
