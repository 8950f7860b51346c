package com.weldetra.android.trion.rx;

import java.io.IOException;
import java.lang.annotation.Annotation;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Unchecked wrapper so Rx error paths carry one exception type with its kind, url, response and
 * Retrofit instance.
 */
public class RetrofitException extends RuntimeException {

  /**
   * Identifies the event kind which triggered an error to have happened.
   */
  public enum Kind {
    /**
     * An {@link IOException} occurred while communicating to the server.
     */
    NETWORK,
    /**
     * A non-200 HTTP status code was received from the server.
     */
    HTTP,
    /**
     * An internal error occurred while attempting to execute a request.
     */
    UNEXPECTED
  }

  private final String url;
  private final Response response;
  private final Kind kind;
  private final Retrofit retrofitInstance;

  /**
   * url, response and retrofitInstance are null for NETWORK and UNEXPECTED errors; only HTTP
   * errors fill them.
   */
  public RetrofitException(String message, String url, Response response, Kind kind, Throwable cause,
      Retrofit retrofitInstance) {
    super(message, cause);
    this.url = url;
    this.response = response;
    this.kind = kind;
    this.retrofitInstance = retrofitInstance;
  }

  /** Response http exception. */
  public static RetrofitException httpError(String url, Response response, Retrofit retrofit) {
    // Capacity allows for the code and a space, e.g. "404 Not Found" is 13 chars against 9 + 6 =
    // 15.
    StringBuilder sb = new StringBuilder(response.message().length() + 6);
    sb.append(response.code()).append(" ").append(response.message());
    String message = sb.toString();
    return new RetrofitException(message, url, response, Kind.HTTP, null, retrofit);
  }

  /** Network exception. */
  public static RetrofitException ioError(IOException exception) {
    // The message comes from the cause and may be null.
    return new RetrofitException(
        exception.getMessage(), null, null, Kind.NETWORK, exception, null);
  }

  /** Unexpected exception. */
  public static RetrofitException unexpectedError(Throwable exception) {
    return new RetrofitException(
        exception.getMessage(), null, null, Kind.UNEXPECTED, exception, null);
  }

  /**
   * Response generated the error.
   */
  public Response getResponse() {
    return response;
  }

  /** The event kind which triggered this error. */
  public Kind getKind() {
    return kind;
  }

  /**
   * Get the error body as a strongly-typed object.
   */
  public <T> T getErrorBodyAs(Class<T> type) throws IOException {
    // Returns null when there is no response or no error body; retrofitInstance is used only past
    // this check, so HTTP errors must carry it.
    if (response == null || response.errorBody() == null) {
      return null;
    }
    // Uses Retrofit's own converters so the error body is parsed the same way as success bodies.
    return retrofitInstance.<T>responseBodyConverter(type, new Annotation[0]).convert(response.errorBody());
  }

  /**
   * The Retrofit used to generate the request.
   */
  public Retrofit getRetrofit() {
    return retrofitInstance;
  }

  /** Get the request URL */
  public String getUrl() {
    return url;
  }
}
