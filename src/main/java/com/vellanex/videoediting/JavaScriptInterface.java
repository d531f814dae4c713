package com.vellanex.videoediting;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

/**
 * Bridge called from page script through the JavascriptInterface annotation; the answer is passed
 * on through static Global state.
 */
class JavaScriptInterface extends Activity {
    public static Context mContext;
    int index = 0;
    NewQuiz nq = new NewQuiz();

    /**
     * Instantiate the interface and set the context
     */
    JavaScriptInterface(Context c) {
        mContext = c;
    }

    /**
     * Receives the user's answer from the web page
     */
    @JavascriptInterface
    public void question_result(String s) {
        Log.d("correct answer---------XmL", s);
        Global.userAnswer = s;
        // Script calls arrive off the UI thread, so the quiz update is posted to the UI thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                nq.quizOrOptionTouch();

            }
        });
    }

}
