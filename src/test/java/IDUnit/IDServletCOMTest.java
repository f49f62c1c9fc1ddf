/*
 * Starts an embedded Jetty server with the web application in src/main/webapp and sends COM
 * requests to the IDServletCOM path. The test expects two things: a GET or a form POST with an
 * empty password is echoed as one line of method and parameters, and a wrong password gives 403.
 */
package IDUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.eclipse.jetty.ee10.webapp.WebAppContext;
import org.eclipse.jetty.server.Server;
import org.junit.jupiter.api.Test;

class IDServletCOMTest
{
	@Test
	void comRequestsAnswerWithTheRightPasswordOnly() throws Exception
	{
		// Port 0 makes the server pick a free port, which is read back through getURI.
		Server Jetty= new Server(0);
		Jetty.setHandler(new WebAppContext("src/main/webapp", "/"));
		Jetty.start();
		try
		{
			String Url= "http://localhost:" + Jetty.getURI().getPort() + "/IDServletCOM";
			HttpClient Client= HttpClient.newHttpClient();
			HttpResponse<String> Get= Client.send(HttpRequest.newBuilder(URI.create(Url + "?Password=&Cmd=ping")).build(), HttpResponse.BodyHandlers.ofString());
			assertEquals(200, Get.statusCode());
			// trim drops the line ending that println adds after the echoed line.
			assertEquals("GET Password= Cmd=ping", Get.body().trim());
			HttpResponse<String> Post= Client.send(HttpRequest.newBuilder(URI.create(Url)).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString("Password=&Cmd=ping")).build(), HttpResponse.BodyHandlers.ofString());
			assertEquals(200, Post.statusCode());
			assertEquals("POST Password= Cmd=ping", Post.body().trim());
			assertEquals(403, Client.send(HttpRequest.newBuilder(URI.create(Url + "?Password=wrong")).build(), HttpResponse.BodyHandlers.ofString()).statusCode());
		}
		finally
		{
			// Stopping in finally frees the port even when an assertion fails.
			Jetty.stop();
		}
	}
}
