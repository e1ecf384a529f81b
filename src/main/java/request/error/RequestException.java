package request.error;

/**
 * The catalog server refused a request or could not be reached.
 */
public final class RequestException extends Exception {
	public RequestException(String message) {
		super(message);
	}
}
