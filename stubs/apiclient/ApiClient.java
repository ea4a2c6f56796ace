// Stand-in for an API client.
package apiclient;

public class ApiClient {
}
