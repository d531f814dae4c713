/*
 * Plays an introductory video from the app's raw resources and, when it ends, opens one of two
 * follow-on screens depending on whether a "user_key" string is stored in shared preferences,
 * picking a tablet or non-tablet variant of each screen. During onCreate it also builds an escaped
 * device-information XML string, which a background AsyncTask posts inside a SOAP envelope. It
 * also parses a bundled asset XML into a list of App objects, each holding Chepter objects that
 * hold VideoList objects, and hands that list and a computed screen dpi to the shared
 * GlobalApplicationClass. The string field must be filled before the task starts, since the task
 * reads it on its background thread.
 */
package com.vellanex.videoediting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.widget.VideoView;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class HowToUseVideoActivity extends Activity {
	
	private VideoView videoviewid;
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	/**
	 * Set to 1 just before the how-to-use screen is started when no user key is stored; read only
	 * inside the completion listener.
	 */
	int x = 0;
	/**
	 * Becomes 1 once the first completion has been handled, so any later completion callback only
	 * logs and starts no further activity.
	 */
	int count = 0;

	GlobalApplicationClass gas;
	/**
	 * Both lists are reassigned for every item and every subitem while ParseXML runs, so each App
	 * and Chepter keeps its own list; afterwards these fields point at the last lists built.
	 */
	ArrayList<Chepter> chepterlist;
	ArrayList<VideoList> videolist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.vellanex.videoediting.R.layout.howtouse_screen_videoview_activity);
		// The cast only works when the manifest declares GlobalApplicationClass as the application
		// class; otherwise onCreate throws ClassCastException.
		gas = (GlobalApplicationClass) getApplicationContext();
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String myuuid = tm.getDeviceId();

		Log.i("getDeviceId ", "getDeviceId string " + myuuid);

		// A non-null device id is replaced by the Settings.Secure ANDROID_ID, and a null one
		// becomes an empty string, so the UUID element below is given a non-null string.
		if (myuuid != null) {
			myuuid = Settings.Secure.getString(getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}
		else {
			myuuid = "";
		}

		// Builds the device info document from the chosen id, the OS release, the model and the
		// country name held by the application object.
		totalAppDownloadedFinal="<InfoXml><PlatformName>Android</PlatformName><UUID>"+myuuid+"</UUID><OsVersion>"+Build.VERSION.RELEASE+"</OsVersion><ModelNumber>"+Build.MODEL+"</ModelNumber><Location>"+gas.getCountryName()+"</Location></InfoXml>";
		// Angle brackets become numeric character references so the whole document can sit as text
		// inside the InformationXml element of the SOAP body; for example "<UUID>" becomes
		// "&#60;UUID&#62;".
		totalAppDownloadedFinal=totalAppDownloadedFinal.replaceAll("<", "&#60;");
		totalAppDownloadedFinal=totalAppDownloadedFinal.replaceAll(">", "&#62;");

		Log.i("totalAppDownloaded ", "totalAppDownloaded string " + totalAppDownloadedFinal);

		// Started only after totalAppDownloadedFinal is assigned, because doInBackground
		// concatenates that field into the request body on a worker thread.
		TotalAppDownloadedAsynk1 objTotal=new TotalAppDownloadedAsynk1();
		objTotal.execute();

		// Parses assets/windows_category1.xml synchronously on the main thread; it must finish
		// before setApplist so the application object receives the filled list. applist is already
		// non-null here because field initializers run before onCreate.
		ParseXML("windows_category1");
		gas.setApplist(applist);

		DisplayMetrics metrics = this.getResources().getDisplayMetrics();
		// Converts the density scale factor to dots per inch, where a scale of 1.0 means 160 dpi:
		// a density of 1.5 gives 240 and 2.0 gives 320, and the int cast truncates any fraction.
		int result = (int) (metrics.density * 160f);
		gas.setDensity(result);

		Log.e("", "getPackageName() "+getPackageName());

		videoviewid = (VideoView) findViewById(R.id.howtouse_videoviewid);

		// The android.resource URI names a raw resource by file name under this app's own package;
		// tablets get one video and other devices another.
		if(gas.isTablet())
			videoviewid.setVideoPath("android.resource://" + getPackageName()+ "/raw/howtouseab");
		else
			videoviewid.setVideoPath("android.resource://" + getPackageName()+ "/raw/howtouseslab");

		videoviewid.start();

		// Opened in private mode, so only this app can read the file; the editor is kept in a
		// field for use inside the completion listener.
		sharedPreferences = getSharedPreferences("m3learning_sharedPreferences", Activity.MODE_PRIVATE);
		editor = sharedPreferences.edit();

		videoviewid.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Every branch below ends this screen with finish and count is set after them, so
				// a second completion reaches only the log in the else branch.
				if(count==0)
				{
					Log.e("", "sharedPreferences "+sharedPreferences.getString("user_key", ""));
					// A missing key and a stored empty string both read as empty through the
					// default, and both lead to the how-to-use screen.
					if(sharedPreferences.getString("user_key", "").equalsIgnoreCase(""))
					{
						// Both flags change only inside this listener, so on the first pass x is
						// still 0 and this branch is taken.
						if(x==0)
						{
							x = 1;
							// Activities are started by implicit action strings, so each target
							// must declare a matching intent filter or startActivity throws
							// ActivityNotFoundException; the _slab action is the non-tablet
							// variant.
							if(gas.isTablet())
								startActivity(new Intent("com.vellanex.videoediting.howToUseActivity"));
							else
								startActivity(new Intent("com.vellanex.videoediting.howToUseActivity_slab"));
							// finish removes this screen from the back stack, so pressing back on
							// the next screen does not return to the video.
							finish();
						}
						else
						{
							finish();
						}
					}
					else
					{
						// Writes back the same value it just read and commits it synchronously on
						// the main thread before the goSalesTrainActivity screen is started.
						editor.putString("user_key", sharedPreferences.getString("user_key", ""));
						editor.commit();

						if(gas.isTablet())
							startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity"));
						else
							startActivity(new Intent("com.vellanex.videoediting.goSalesTrainActivity_slab"));

						finish();
					}
					count = 1;
				}
				else
				{
					Log.e("", "else");
				}
			}
		});
	}

	/**
	 * Posts the device info once per execute and keeps the extracted result in responseText; any
	 * exception in the network or parsing step is caught and ignored, leaving responseText empty,
	 * and that is what the task returns.
	 */
	public class TotalAppDownloadedAsynk1 extends

	AsyncTask<Void, Void, String> {
		private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/TotalAppDownload";
		private String URL ="";
		private String responseText = "";

		@Override
		protected String doInBackground(Void... params) {
			// The endpoint URL is read from a string resource when the task runs, not when it is
			// created.
			URL =HowToUseVideoActivity.this.getString(R.string.web_service_secured_link);

			try {
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(URL);

				// SOAP 1.1 envelope: the header carries the server user name and password read
				// from string resources, and the body carries the already escaped device info, so
				// an XML parser reads it as text rather than as nested elements.
				String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
						"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
						"  <soap:Header>\n" +
						"    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n" +
						"      <ServerUserName>"+HowToUseVideoActivity.this.getString(R.string.secured_login_string)+"</ServerUserName>\n" +
						"      <ServerPassword>"+HowToUseVideoActivity.this.getString(R.string.secured_password_string)+"</ServerPassword>\n" +
						"    </AuthSoapHd>\n" +
						"  </soap:Header>\n" +
						"  <soap:Body>\n" +
						"    <TotalAppDownload xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n" +
						"      <InformationXml>"+totalAppDownloadedFinal+"</InformationXml>\n" +
						"    </TotalAppDownload>\n" +
						"  </soap:Body>\n" +
						"</soap:Envelope>";

				// The body is encoded as UTF-8 and sent as text/xml, the content type SOAP 1.1
				// uses, with the SOAPAction header naming the TotalAppDownload operation.
				StringEntity se = new StringEntity(bodyOut, "UTF-8");
				se.setContentType("text/xml");
				httpPost.addHeader("SOAPAction",
						"www.XMLWebServiceSoapHeaderAuth.net/TotalAppDownload");
				httpPost.setEntity(se);

				HttpResponse httpResponse = httpClient.execute(httpPost);
				HttpEntity resEntity = httpResponse.getEntity();
				// The whole response body is read as one string; XmlParser.getResult is given it
				// with the element name TotalAppDownloadResult, and its return value becomes the
				// task result.
				String response = EntityUtils.toString(resEntity);
				XmlParser ob = new XmlParser();
				responseText = ob.getResult(response, "TotalAppDownloadResult");
				Log.i("response from server TotalAppDownloadedAsynk1 ",
						"TotalAppDownloadedAsynk1 " + responseText);

				System.gc();
			} catch (Exception e) {
			}

			return responseText;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		}
	}

	String totalAppDownloadedFinal="";
	/**
	 * Builds App objects from assets/<nameofxml>.xml and appends them to applist, so calling it
	 * twice would list every item twice. Each item element becomes one App, each subitem child one
	 * Chepter, and each Video child of a subitem one VideoList. Any exception that escapes the
	 * per-field handlers, such as a missing asset, a malformed document or a non-numeric id, ends
	 * the rest of the parse and is only printed, leaving the items already added in applist.
	 */
	private void ParseXML(String nameofxml) {

		AssetManager assetManager = getAssets();
		try {
			// The .xml extension is appended here, so callers pass the bare name.
			nameofxml = nameofxml + ".xml";
			InputStream is = assetManager.open(nameofxml);

			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder;

			docBuilder = docFactory.newDocumentBuilder();

			Document doc = docBuilder.parse(is);

			Element docElement = doc.getDocumentElement();
			// getElementsByTagName matches item elements at any depth below the root, in document
			// order.
			NodeList groups = docElement.getElementsByTagName("item");

			for (int i = 0; i < groups.getLength(); i++) {
				App appob = new App();
				Node group = groups.item(i);
				// Child node lists include whitespace text nodes named #text; they match none of
				// the names tested below and are passed over.
				NodeList listvalues = group.getChildNodes();
				// A fresh list per item, so chapters of one App are never shared with another; an
				// item with no subitem gets an empty list.
				chepterlist = new ArrayList<Chepter>();
				for (int j = 0; j < listvalues.getLength(); j++) {
					Log.e("j ", ""+"+j " + j);
					Node lesson = listvalues.item(j);
					String lessonvalue = lesson.getNodeName();
					if (lessonvalue.equalsIgnoreCase("id")) {
						// Unlike the other fields, the id parse has no local try, so an empty or
						// non-numeric id throws to the outer catch and ends parsing of the whole
						// file.
						int id = Integer.parseInt(lesson.getFirstChild().getNodeValue());
						appob.setId(id);

						Log.e("id", "id.......".concat("").concat(id + ""));
					}

					// Tag names are compared ignoring case. An empty element has no first child,
					// so getFirstChild returns null and the call throws; the catch then stores a
					// single space instead.
					if (lessonvalue.equalsIgnoreCase("Title")) {

						String title = " ";
						try {
							title = lesson.getFirstChild().getNodeValue();
							appob.setApptitle(title);
							Log.e("Title", "Title.......".concat("").concat(title));
						} catch (Exception e) {
							title = " ";
							appob.setApptitle(title);
						}

					}

					if (lessonvalue.equalsIgnoreCase("imageView")) {
						String imageView = " ";
						try {
							imageView = lesson.getFirstChild().getNodeValue().toString();
							appob.setAppimagename(imageView);
							Log.e("imageView", "imageView.......".concat("").concat(imageView));
						} catch (Exception e) {
							imageView = " ";
							appob.setAppimagename(imageView);
						}

					}

					// Each subitem starts its own Chepter and its own video list; fields whose
					// tags are absent keep Java defaults, 0 or null, because a setter is only
					// called when its tag appears.
					if (lessonvalue.equalsIgnoreCase("subitem")) {

						NodeList listvalue = lesson.getChildNodes();
						Chepter chepterobj = new Chepter();
						videolist = new ArrayList<VideoList>();
						for (int k = 0; k < listvalue.getLength(); k++) {
							Node sub2item = listvalue.item(k);
							String subvalue = sub2item.getNodeName();

							if (subvalue.equalsIgnoreCase("subid")) {
								// Numeric fields fall back on failure: subid and containerId to 1,
								// QuizCount, VideoCount and CardCount to 0; for example
								// <subid>abc</subid> raises NumberFormatException and stores 1.
								int subid = 1;
								try {
									subid = Integer.parseInt(sub2item.getFirstChild().getNodeValue());
									chepterobj.setSubid(subid);
									Log.e("subid", "subid....... ".concat("").concat(subid + ""));
								} catch (Exception e) {
									subid = 1;
									chepterobj.setSubid(subid);
								}

							}

							if (subvalue.equalsIgnoreCase("subtitle")) {

								String subtitle = " ";
								try {
									subtitle = sub2item.getFirstChild().getNodeValue()
											.toString();
									chepterobj.setSubtitle(subtitle);
									Log.e("subtitle....",
											"subtitle.....".concat("").concat(subtitle));
								} catch (Exception e) {
									subtitle = " ";
									chepterobj.setSubtitle(subtitle);
								}

							}

							if (subvalue.equalsIgnoreCase("subimageView")) {

								String subimageView = " ";
								try {
									subimageView = sub2item.getFirstChild().getNodeValue()
											.toString();
									chepterobj.setSubimageView(subimageView);
									Log.e("subimageView....",
											"subimageView.....".concat("").concat(subimageView));
								} catch (Exception e) {
									subimageView = " ";
									chepterobj.setSubimageView(subimageView);
								}

							}

							if (subvalue.equalsIgnoreCase("htmlview")) {

								String view = " ";
								try {
									view = sub2item.getFirstChild().getNodeValue()
											.toString();
									chepterobj.setHtmlview(view);
									Log.e("view....", "view.....".concat("").concat(view));
								} catch (Exception e) {
									view = " ";
									chepterobj.setHtmlview(view);
								}

							}

							if (subvalue.equalsIgnoreCase("CodeFileName")) {

								String CodeFileName = " ";
								try {
									CodeFileName = sub2item.getFirstChild()
											.getNodeValue().toString();
									chepterobj.setCodeFile(CodeFileName);
									Log.e("CodeFileName....",
											"CodeFileName.....".concat("").concat(CodeFileName));
								} catch (Exception e) {
									CodeFileName = " ";
									chepterobj.setCodeFile(CodeFileName);
								}

							}

							if (subvalue.equalsIgnoreCase("VideoName")) {

								String videoname = " ";
								try {
									videoname = sub2item.getFirstChild().getNodeValue()
											.toString();
									chepterobj.setVideoname(videoname);
									Log.e("videoname....",
											"videoname.....".concat("").concat(videoname));
								} catch (Exception e) {
									videoname = " ";
									chepterobj.setVideoname(videoname);
								}

							}



							if (subvalue.equalsIgnoreCase("containerId")) {

								int containerid = 1;
								try {
									containerid = Integer.parseInt(sub2item.getFirstChild().getNodeValue());
									chepterobj.setContaineid(containerid);
									Log.e("containerId....",
											"containerId.....".concat("").concat(containerid+""));
								} catch (Exception e) {
									containerid = 1;
									chepterobj.setContaineid(containerid);
								}

							}

							if (subvalue.equalsIgnoreCase("tutorial")) {

								String tutorialvalue = " ";
								try {
									tutorialvalue = sub2item.getFirstChild().getNodeValue()
											.toString();
									chepterobj.setTutorial(tutorialvalue);
									Log.e("tutorial", "tutorial.....".concat("").concat(tutorialvalue));
								} catch (Exception e) {
									tutorialvalue = " ";
									chepterobj.setTutorial(tutorialvalue);
								}

							}



							// quiz, VideoBool and Codebasebool fall back to the string "false" on
							// failure, VideoType to an empty string, and the other text fields to
							// a single space.
							if (subvalue.equalsIgnoreCase("quiz")) {

								String quizvalue = " ";
								try {
									quizvalue = sub2item.getFirstChild().getNodeValue()
											.toString();
									chepterobj.setQuiz(quizvalue);
									Log.e("quiz....", "quiz.....".concat("").concat(quizvalue));
								} catch (Exception e) {
									quizvalue = "false";
									chepterobj.setQuiz(quizvalue);
								}

							}

							if (subvalue.equalsIgnoreCase("VideoType")) {

								String vType = "";
								try {
									vType = sub2item.getFirstChild().getNodeValue()
											.toString();
									chepterobj.setVideoType(vType);
									Log.e("vType....", "vType.....".concat("").concat(vType));
								} catch (Exception e) {
									vType = "";
									chepterobj.setVideoType(vType);
								}

							}

							if (subvalue.equalsIgnoreCase("VideoBool")) {

								String videoFlag = " ";
								try {
									videoFlag = sub2item.getFirstChild().getNodeValue()
											.toString();
									chepterobj.setVideobool(videoFlag);
									Log.e("videoFlag....",
											"videoFlag.....".concat("").concat(videoFlag));
								} catch (Exception e) {
									videoFlag = "false";
									chepterobj.setVideobool(videoFlag);
								}

							}

							if (subvalue.equalsIgnoreCase("QuizCount")) {

								int quizcount = 0;
								try {
									quizcount = Integer.parseInt(sub2item.getFirstChild().getNodeValue());
									chepterobj.setQuizcount(quizcount);
									Log.e("quizcount....",
											"quizcount.....".concat("").concat(quizcount+""));
								} catch (Exception e) {
									quizcount = 0;
									chepterobj.setQuizcount(quizcount);
								}

							}

							if (subvalue.equalsIgnoreCase("VideoCount")) {

								int videocount = 0;
								try {
									videocount = Integer.parseInt(sub2item.getFirstChild().getNodeValue());
									chepterobj.setVideocount(videocount);
									Log.e("videocount....",
											"videocount.....".concat("").concat(videocount+""));
								} catch (Exception e) {
									videocount = 0;
									chepterobj.setVideocount(videocount);
								}

							}

							if (subvalue.equalsIgnoreCase("cardBool")) {

								String cardbool = " ";
								try {
									cardbool = sub2item.getFirstChild()
											.getNodeValue().toString();
									chepterobj.setCardbool(cardbool);
									Log.e("cardbool....",
											"cardbool.....".concat("").concat(cardbool));
								} catch (Exception e) {
									cardbool = " ";
									chepterobj.setCardbool(cardbool);
								}

							}

							if (subvalue.equalsIgnoreCase("CardCount")) {

								int cardcount = 0;
								try {
									cardcount = Integer.parseInt(sub2item.getFirstChild().getNodeValue());
									chepterobj.setCardcount(cardcount);
									Log.e("cardcount....",
											"cardcount.....".concat("").concat(cardcount+""));
								} catch (Exception e) {
									cardcount = 0;
									chepterobj.setCardcount(cardcount);
								}

							}

							if (subvalue.equalsIgnoreCase("Codebasebool")) {

								String codzip = " ";
								try {
									codzip = sub2item.getFirstChild()
											.getNodeValue().toString();
									chepterobj.setCodzip(codzip);
									Log.e("codezip....",
											"codezip.....".concat("").concat(codzip));
								} catch (Exception e) {
									codzip = "false";
									chepterobj.setCodzip(codzip);
								}

							}

							// Every Video child adds one VideoList to this subitem's list, so a
							// subitem with three Video elements yields three entries in document
							// order.
							if(subvalue.equalsIgnoreCase("Video")){
								NodeList videolistobj = sub2item.getChildNodes();
								VideoList videooblj = new VideoList();
								for (int l = 0; l < videolistobj.getLength(); l++) {
									Node videosublist = videolistobj.item(l);
									String videosubname = videosublist.getNodeName();
									if (videosubname.equalsIgnoreCase("VideoId")) {
										// VideoId falls back to 0 on failure, and the four text
										// fields below fall back to a single space.
										int videoid = 0;
										try {
											videoid = Integer.parseInt(videosublist.getFirstChild().getNodeValue());
											videooblj.setVideoid(videoid);
											Log.e("videoid....",
													"videoid.....".concat("").concat(videoid+""));
										} catch (Exception e) {
											videoid = 0;
											videooblj.setVideoid(videoid);
										}

									}

									if (videosubname.equalsIgnoreCase("HDVideo")) {

										String hdvideo = " ";
										try {
											hdvideo = videosublist.getFirstChild().getNodeValue()
													.toString();
											videooblj.setHdvideo(hdvideo);
											Log.e("hdvideo....",
													"hdvideo.....".concat("").concat(hdvideo));
										} catch (Exception e) {
											hdvideo = " ";
											videooblj.setHdvideo(hdvideo);
										}

									}

									if (videosubname.equalsIgnoreCase("StreamingVideo")) {

										String streamvideo = " ";
										try {
											streamvideo = videosublist.getFirstChild().getNodeValue()
													.toString();
											videooblj.setStreamingvideo(streamvideo);
											Log.e("videoFlag....",
													"videoFlag.....".concat("").concat(streamvideo));
										} catch (Exception e) {
											streamvideo = " ";
											videooblj.setStreamingvideo(streamvideo);
										}

									}

									if (videosubname.equalsIgnoreCase("MobileVideo")) {

										String mobilevideo = " ";
										try {
											mobilevideo = videosublist.getFirstChild().getNodeValue()
													.toString();
											videooblj.setMobilevideo(mobilevideo);
											Log.e("mobilevideo....",
													"mobilevideo.....".concat("").concat(mobilevideo));
										} catch (Exception e) {
											mobilevideo = " ";
											videooblj.setMobilevideo(mobilevideo);
										}

									}

									if (videosubname.equalsIgnoreCase("HttpVideo")) {

										String httpvideo = " ";
										try {
											httpvideo = videosublist.getFirstChild().getNodeValue()
													.toString();
											videooblj.setHttpvideo(httpvideo);
											Log.e("httpvideo....",
													"httpvideo.....".concat("").concat(httpvideo));
										} catch (Exception e) {
											httpvideo = " ";
											videooblj.setHttpvideo(httpvideo);
										}

									}
								}
								videolist.add(videooblj);
							}
						}
						Log.e("videolist", "videolist"+videolist.size());
						// Attached only after all children are read, so the Chepter holds every
						// Video found under this subitem.
						chepterobj.setVideolist(videolist);
						chepterlist.add(chepterobj);
					}
				}
				// Set after the inner loop so the App holds its complete chapter list; the App is
				// appended even when some of its fields fell back to defaults.
				appob.setChepterlist(chepterlist);
				applist.add(appob);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Initialised as a field so it exists before onCreate calls ParseXML; the same list object is
	 * then handed to the application.
	 */
	ArrayList<App> applist=new ArrayList<HowToUseVideoActivity.App>();

	/**
	 * Holder for one item; as an inner class its instances carry a reference to this activity and
	 * can only be created through one, as ParseXML does.
	 */
	public class App{
		int id;
		String apptitle;
		String appimagename;
		ArrayList<Chepter> chepterlist;
		public int getId() {
			return id;
		}
		public void setId(int id) {
			this.id = id;
		}
		public String getApptitle() {
			return apptitle;
		}
		public void setApptitle(String apptitle) {
			this.apptitle = apptitle;
		}
		public String getAppimagename() {
			return appimagename;
		}
		public void setAppimagename(String appimagename) {
			this.appimagename = appimagename;
		}
		public ArrayList<Chepter> getChepterlist() {
			return chepterlist;
		}
		public void setChepterlist(ArrayList<Chepter> chepterlist) {
			this.chepterlist = chepterlist;
		}

	}

	/**
	 * Holder for one subitem. String flags such as quiz, videobool and codzip are stored exactly
	 * as read, so callers compare text, not booleans; a failed read of those three leaves "false"
	 * and an absent tag leaves null.
	 */
	public class Chepter{
		int subid;
		String subtitle;
		String subimageView;
		String htmlview;
		String codeFile;
		String videoname;
		String tutorial;
		String videobool;
		int containeid;
		String quiz;
		String VideoType;
		int quizcount;
		int videocount;
		String cardbool;
		int cardcount;
		String codzip;
		public String getCodzip() {
			return codzip;
		}
		public void setCodzip(String codzip) {
			this.codzip = codzip;
		}
		public String getCardbool() {
			return cardbool;
		}
		public void setCardbool(String cardbool) {
			this.cardbool = cardbool;
		}
		public int getCardcount() {
			return cardcount;
		}
		public void setCardcount(int cardcount) {
			this.cardcount = cardcount;
		}
		/**
		 * Filled by setVideolist with the list ParseXML built for this subitem.
		 */
		ArrayList<VideoList> videolist;
		public int getSubid() {
			return subid;
		}
		public void setSubid(int subid) {
			this.subid = subid;
		}
		public String getSubtitle() {
			return subtitle;
		}
		public void setSubtitle(String subtitle) {
			this.subtitle = subtitle;
		}
		public String getSubimageView() {
			return subimageView;
		}
		public void setSubimageView(String subimageView) {
			this.subimageView = subimageView;
		}
		public String getHtmlview() {
			return htmlview;
		}
		public void setHtmlview(String htmlview) {
			this.htmlview = htmlview;
		}
		public String getCodeFile() {
			return codeFile;
		}
		public void setCodeFile(String codeFile) {
			this.codeFile = codeFile;
		}
		public String getVideoname() {
			return videoname;
		}
		public void setVideoname(String videoname) {
			this.videoname = videoname;
		}
		public String getTutorial() {
			return tutorial;
		}
		public void setTutorial(String tutorial) {
			this.tutorial = tutorial;
		}
		public String getQuiz() {
			return quiz;
		}
		public void setQuiz(String quiz) {
			this.quiz = quiz;
		}

		public String getVideobool() {
			return videobool;
		}
		public String getVideoType() {
			return VideoType;
		}
		public void setVideoType(String videoType) {
			VideoType = videoType;
		}
		public void setVideobool(String videobool) {
			this.videobool = videobool;
		}
		public int getContaineid() {
			return containeid;
		}
		public void setContaineid(int containeid) {
			this.containeid = containeid;
		}
		public int getQuizcount() {
			return quizcount;
		}
		public void setQuizcount(int quizcount) {
			this.quizcount = quizcount;
		}
		public int getVideocount() {
			return videocount;
		}
		public void setVideocount(int videocount) {
			this.videocount = videocount;
		}
		public ArrayList<VideoList> getVideolist() {
			return videolist;
		}
		public void setVideolist(ArrayList<VideoList> videolist) {
			this.videolist = videolist;
		}
	}

	/**
	 * Holder for one Video element of a subitem: an id and four text values stored as read, each a
	 * single space when its element was empty.
	 */
	public class VideoList{
		int videoid;
		String hdvideo,streamingvideo,mobilevideo,httpvideo;

		public int getVideoid() {
			return videoid;
		}
		public void setVideoid(int videoid) {
			this.videoid = videoid;
		}
		public String getHdvideo() {
			return hdvideo;
		}
		public void setHdvideo(String hdvideo) {
			this.hdvideo = hdvideo;
		}
		public String getStreamingvideo() {
			return streamingvideo;
		}
		public void setStreamingvideo(String streamingvideo) {
			this.streamingvideo = streamingvideo;
		}
		public String getMobilevideo() {
			return mobilevideo;
		}
		public void setMobilevideo(String mobilevideo) {
			this.mobilevideo = mobilevideo;
		}
		public String getHttpvideo() {
			return httpvideo;
		}
		public void setHttpvideo(String httpvideo) {
			this.httpvideo = httpvideo;
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.splash, menu);
		// Returning true lets the inflated splash menu be shown.
		return true;
	}
}
