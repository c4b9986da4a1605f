/*
 * Background task that downloads a friend list as JSON from one URL and hands the parsed players
 * to a callback on the UI thread. doInBackground runs fetchUrl off the main thread; onPostExecute
 * passes its result to parseFriends, which builds PlayerListItem objects and calls the callback at
 * most once. A failed download yields null and no callback call.
 */
package com.fenrazo.activity;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

class FriendsFetchTask extends AsyncTask<String, String, String> {
    FriendsCallback callback;

    public FriendsFetchTask(FriendsCallback callback) {
        this.callback = callback;
    }

    /**
     * Performs a GET on params[0] and returns the body as a string only for status 200; any other
     * status or an I/O or protocol error gives null.
     */
    protected String fetchUrl(String... params) {
        HttpClient httpclient = new DefaultHttpClient();
        HttpResponse response;
        String responseString = null;
        try {
            HttpGet httpget = new HttpGet(params[0]);
            httpget.addHeader("Content-Type", "application/x-www-form-urlencoded");
            response = httpclient.execute(httpget);
            StatusLine statusLine = response.getStatusLine();
            if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                response.getEntity().writeTo(out);
                out.close();
                // Bytes are turned into text with the platform default charset.
                responseString = out.toString();
            } else {
                // Closes the connection.
                response.getEntity().getContent().close();
                // Thrown only to leave the try; the catch below turns it into a null result.
                throw new IOException(statusLine.getReasonPhrase());
            }
        } catch (ClientProtocolException e) {
        }
        catch (IOException e) {

        }
        return responseString;
    }

    /**
     * Expects an object whose data array holds entries with id, name and picture.data.url; each
     * friend is added unticked.
     */
    protected void parseFriends(String result) {
        super.onPostExecute(result);
        if(result != null) {
        	List<PlayerListItem> players = new ArrayList<PlayerListItem>();
            JSONObject json;
            try {
                json = new JSONObject(result);
                JSONArray jarray = json.getJSONArray("data");
                if(jarray != null) {
                    for (int i = 0; i < jarray.length(); i++) {
                    	JSONObject user = jarray.getJSONObject(i);
                    	String id = user.getString("id");
                    	String name = user.getString("name");
                    	JSONObject picture = user.getJSONObject("picture");
                        JSONObject data = picture.getJSONObject("data");
                        String url = data.getString("url");
                        System.out.println("--------------" + name + "|" + id);
                        players.add(new PlayerListItem(id, name, url, false));
                    }
                }
                // Reached only if every entry parsed, since any exception skips this call and
                // drops the whole list; an empty data array still calls back with an empty list.
                callback.onFriendsLoaded(players);
            } catch (Exception e) {
                e.printStackTrace();
            }         
        }
    }
    
    @Override
    protected String doInBackground(String... params) {
        return fetchUrl(params);
    }

    @Override
    protected void onPostExecute(String result) {
        parseFriends(result);
    }
}
