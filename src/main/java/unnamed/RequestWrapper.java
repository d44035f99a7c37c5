/*
 * Represents a response as a Marker in one of two modes fixed by kind. Mode 0 is built from an
 * HttpResponseData and serves its body as a FlowCollector. Mode 1 is built from a saved call, a
 * byte array and another Marker, whose status, version, times, headers and context it copies. The
 * getters for call, content and headers branch on kind, and the rest return fields directly. Field
 * names do not match contents: headers holds the request time, requestData the version and version
 * the headers.
 */
package unnamed;

public final class RequestWrapper extends Marker {
   public final int kind;
   public final ClientCall request;
   public final ContextElementSet callContext;
   public final StatusCode statusCode;
   public final ProtocolVersion requestData;
   public final Timestamp headers;
   public final Timestamp deferredResult;
   public final Object body;
   public final ContextDefaults version;

   public RequestWrapper(ClientCall request, HttpResponseData data) {
      super();
      this.kind = 0;
      this.request = request;
      this.callContext = data.callContext;
      this.statusCode = data.statusCode;
      this.requestData = data.version;
      this.headers = data.requestTime;
      this.deferredResult = data.responseTime;
      // Falls back to an empty channel when the body is not a FlowCollector
      Object rawBody = data.body;
      FlowCollector channel = rawBody instanceof FlowCollector ? (FlowCollector) rawBody : null;
      if (channel == null) {
         channel = FlowCollectorDefaults.EMPTY;
      }

      this.body = channel;
      this.version = data.headers;
   }

   @Override
   public final ClientCall getCall() {
      int id = this.kind;
      ClientCall call = this.request;
      switch(id) {
      case 0:
         break;
      default:
         // In mode 1 the cast only checks that the call is a SavedClientCall, and the same
         // reference is returned.
         call = (SavedClientCall) call;
         break;
      }

      return call;
   }

   @Override
   public final FlowCollector getContent() {
      int id = this.kind;

      // Mode 1 builds a new FlowCollector from the stored bytes on every call, while mode 0
      // returns the one stored at construction.
      return id != 0 ? RecaptchaTokenProvider.fromBytes((byte[]) this.body) : (FlowCollector) this.body;
   }

   @Override
   public final Timestamp getRequestTime() {
      return this.headers;
   }

   @Override
   public final Timestamp getResponseTime() {
      return deferredResult;
   }

   @Override
   public final StatusCode getStatus() {
      return statusCode;
   }

   @Override
   public final ProtocolVersion getVersion() {
      return requestData;
   }

   @Override
   public final ContextElementSet getCoroutineContext() {
      return callContext;
   }

   @Override
   public final ContextDefaults getHeaders() {
      int id = this.kind;

      // In mode 0 the headers are cast to HeaderMap, which throws ClassCastException if the
      // response carried another ContextDefaults.
      return id != 0 ? version : (HeaderMap) version;
   }

   public RequestWrapper(SavedClientCall request, byte[] body, Marker origin) {
      super();
      this.kind = 1;
      this.request = request;
      this.body = body;
      this.statusCode = origin.getStatus();
      this.requestData = origin.getVersion();
      this.headers = origin.getRequestTime();
      this.deferredResult = origin.getResponseTime();
      this.version = origin.getHeaders();
      this.callContext = origin.getCoroutineContext();
   }
}
