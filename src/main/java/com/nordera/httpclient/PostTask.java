package com.nordera.httpclient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/*
 * We create an instance of this class, populate it with essential things
 * as its properties like the request headers and body, and finally, when
 * started, it sends a POST request with a 10 second connect timeout by
 * running the contents of our `run()` method.
 * */

public final class PostTask implements Runnable {
    HttpURLConnection httpURLConnection = null;
    URL urlObj = null;
    Map<String, String> header = null;
    String body = null;
    Callback callback;
    OutputStreamWriter outputStream;
    InputStreamReader inputStream;

    /* Task initialisation with necessary properties */
    protected PostTask(URL urlObj, Map<String, String> header, String body,
            Callback callback) {
        this.urlObj = urlObj;
        this.header = header;
        this.body = body;
        this.callback = callback;
    }

    public void run() {
        // A non-2xx status goes to onFailed with only the code; the error body is never read.
        final int responseCode;  // The reply's status code. Final so that the Runnables below can read it
        final HTTPResponse response;
        try {
            /* Create a connection */
            httpURLConnection = (HttpURLConnection) urlObj.openConnection();

            /* Style of the connection, taken to be POST, since it's PostTask */
            httpURLConnection.setRequestMethod("POST");
            // This sets only the connect timeout. Reading the response uses whatever read timeout
            // the connection already has.
            httpURLConnection.setConnectTimeout(10000); // milliseconds
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);

            /* Add the given headers */
            if (header != null) {
                // Request properties must be set before connect(); HttpURLConnection throws
                // IllegalStateException once connected. A null key or value would throw
                // NullPointerException at toString().
                for (Map.Entry<String, String> entry : header.entrySet()) {
                    httpURLConnection.setRequestProperty(entry.getKey().toString(),
                            entry.getValue().toString());
                }
            }
            httpURLConnection.connect();

            /* Write the body into it and send through  outputStream */
            body = (body == null) ? "" : body;
            // A null body has already been replaced with "", so an empty POST body is still
            // written and flushed.
            outputStream = new OutputStreamWriter(httpURLConnection.getOutputStream());
            outputStream.write(body);
            outputStream.flush();

            /* Get the response in String format */
            StringBuilder stringBuilder = new StringBuilder();
            response = new HTTPResponse();
            // getResponseCode() waits for the server's reply after the body is sent. Only 200 to
            // 299 count as success.
            responseCode = httpURLConnection.getResponseCode();

            /* Add the checks for success and failure of the response */
            if (responseCode > 199 && responseCode < 300) {
                /* Load from the input stream */
                inputStream = new InputStreamReader(httpURLConnection.getInputStream());
                BufferedReader bufferedReader = new BufferedReader(inputStream);

                // readLine strips line terminators, so a body of "a\nb" arrives as "ab".
                String line = bufferedReader.readLine();
                while (line != null) {
                    stringBuilder.append(line);
                    line = bufferedReader.readLine();
                }
                bufferedReader.close();
                response.setResponseCode(responseCode);
                response.setResponseBody(stringBuilder.toString());
                httpURLConnection.disconnect();
                // Every outcome is posted through HTTPClient.getMainThreadHandler(), so callbacks
                // never run on the thread executing this task. A null callback skips delivery but
                // still does the request.
                if (callback != null) {
                    /*
                     * Once the appropriate actions are finished, post the callback
                     * Here, success callback is called which is passed to the user
                     * through the `callback` object
                     *
                     * The response is also enclosed together
                     */
                    HTTPClient.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // An IllegalStateException thrown by the callback is swallowed so it
                            // does not escape the posted Runnable.
                            try {
                                callback.onSuccess(response);
                            } catch (IllegalStateException e) {
                                // ignore
                            }
                        }
                    });
                }
            } else {
                httpURLConnection.disconnect();
                if (callback != null) {
                    /*
                     * Once the appropriate actions are finished, post the callback
                     * Here, failure callback is called which is passed to the user
                     * through the `callback` object
                     *
                     * The response code is also enclosed together
                     */
                    HTTPClient.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                callback.onFailed(responseCode);
                            } catch (IllegalStateException e) {
                                // ignore
                            }
                        }
                    });
                }
            }
        } catch (IOException e) {
            // Any IOException from connect, write or read ends up here, and the exception message
            // goes to onConnectionNotEstablished.
            httpURLConnection.disconnect();
            if (callback != null) {
                /*
                 * Post the connection failure callback to the user through
                 * the `callback` object, together with the exception message.
                 */
                HTTPClient.getMainThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.onConnectionNotEstablished(e.getMessage());
                        } catch (IllegalStateException ise) {
                            // ignore
                        }
                    }
                });
            }
        }
    }
}
