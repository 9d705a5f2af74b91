// Posts each URL through the aspect to a stand-in endpoint on localhost:8080.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URI;
import org.springframework.aop.aspectj.annotation.AspectJProxyFactory;
import org.springframework.web.client.RestOperations;
import org.springframework.web.client.RestTemplate;

public class Example {

	public static void main(String[] args) throws Exception {
		// Binding fails if port 8080 is already in use; backlog 0 takes the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
		server.createContext("/", e -> {
			System.out.println("posted " + e.getRequestURI());
			// Length -1 sends status 200 with no response body.
			e.sendResponseHeaders(200, -1);
			e.close();
		});
		server.start();
		try {
			// Calls through the proxy run Aspect's advice around the RestTemplate.
			AspectJProxyFactory factory = new AspectJProxyFactory(new RestTemplate());
			factory.addAspect(Aspect.class);
			RestOperations rest = factory.getProxy();
			for(String url : args){
				System.out.println(rest.postForObject(URI.create(url), null, String.class));
			}
		} finally {
			// Stopping in finally frees the port even when a post throws, so the next run can bind
			// again.
			server.stop(0);
		}
	}
}
