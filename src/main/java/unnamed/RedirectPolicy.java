/*
 * Decides whether an HTTP response should be followed as a redirect. Once the exchange finishes,
 * it computes the target URI and the method to resend with, and hands the request to a
 * RedirectHandler built from the config. shouldRedirect gates on the status and the request's
 * follow flag. onFinished then reads the finished context and reports any failure or unusable
 * Location through delegate.fail; otherwise it calls delegate.redirect. Each path through
 * onFinished ends in one call to either redirect or fail.
 */
package unnamed;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.regex.Matcher;

import org.eclipse.jetty.client.HttpResponseException;

public final class RedirectPolicy extends RedirectPolicyBase implements RedirectPolicyInterface {

    public final RedirectHandler delegate;

    public RedirectPolicy(HttpConfig config) {
        super();
        // The delegate is created per policy from the given config, and it performs every redirect
        // and failure report this class decides on.
        delegate = new RedirectHandler(config);
    }

    @Override
    public RedirectPolicyBase self() {
        return this;
    }

    @Override
    public boolean shouldRedirect(OutgoingRequest req, ResponseHead resp) {
        int status = resp.getStatus();
        boolean result;
        // Only 301, 302, 303, 307 and 308 can redirect, and then only if the request's
        // followRedirects flag is set. Any other status, such as 304, gives false. A request that
        // is not an HttpRequestImpl throws ClassCastException on the cast.
        switch (status) {
            case 301:
            case 302:
            case 303:
            case 307:
            case 308:
                result = ((HttpRequestImpl)req).followRedirects;
                break;
            default:
                result = false;
        }
        return result;
    }

    @Override
    public void onFinished(SuspendCallable context) {
        Throwable error = (Throwable) context.error;
        OutgoingRequest request = (OutgoingRequest) context.request;
        ReceivedResponse result = (ReceivedResponse) context.response;
        Throwable failure = (Throwable) context.failure;
        // The context fields are cast to their expected types. A failure takes precedence over an
        // error, and the response status is examined only when both are null.
        if ((failure != null ? failure : error) == null) {
            int status = result.getStatus();
            switch (status) {
                case 301:
                case 302:
                case 303:
                case 307:
                case 308:
                    // Both spellings of the header are fetched, but only the lowercase lookup is
                    // parsed. The exact-case value appears only in the debug log and in the
                    // invalid-header message. A null lowercase value leaves newUri null and ends
                    // in the invalid Location failure.
                    String location = result.getHeaders().get("Location");
                    String locationCase = result.getHeaders().get("location");

                    URI newUri = null;
                    try {
                        if (locationCase != null) {
                            newUri = new URI(locationCase);
                        }
                    } catch (URISyntaxException uriSyntaxException) {
                        // Fall back to building the URI from its parts
                        Matcher matcher = RedirectHandler.LOCATION_PATTERN.matcher(locationCase);
                        // The single-string constructor runs only with a non-null header, so the
                        // matcher input is non-null here. Groups 2 to 6 are taken as scheme,
                        // authority, path, query and fragment. The multi-argument URI constructor
                        // quotes characters that the single-string parse rejected.
                        if (!matcher.matches()) {
                            newUri = null;
                        } else {
                            String scheme = matcher.group(2);
                            String authority = matcher.group(3);
                            String path = matcher.group(4);
                            String query = matcher.group(5);
                            String fragment = matcher.group(6);
                            newUri = null;
                            // Empty query and fragment groups become null, so the rebuilt URI gets
                            // no trailing '?' or '#'.
                            if (query.length() == 0) {
                                query = null;
                            }
                            if (fragment.length() == 0) {
                                fragment = null;
                            }
                            // If even the rebuilt URI is rejected, newUri stays null and the
                            // invalid Location failure follows.
                            try {
                                newUri = new URI(scheme, authority, path, query, fragment);
                            } catch (URISyntaxException ex2) {
                                newUri = null;
                            }
                        }
                    }

                    if (newUri != null) {
                        if (RedirectHandler.LOG.isDebugEnabled()) {
                            RedirectHandler.LOG.debug("Redirecting to {} (Location: {})", newUri, location);
                        }
                        if (!newUri.isAbsolute()) {
                            HttpRequestImpl httpRequest = (HttpRequestImpl)request;
                            URI originalURI = httpRequest.getUri();
                            if (originalURI == null) {
                                String scheme = httpRequest.scheme;
                                String authority = httpRequest.host;
                                int portNumber = httpRequest.port;
                                StringBuilder builder = new StringBuilder(scheme).append("://").append(authority);
                                if (portNumber > 0) {
                                    builder.append(":").append(portNumber);
                                }
                                originalURI = URI.create(builder.toString());
                            }
                            newUri = originalURI.resolve(newUri);
                        }
                        switch (status) {
                            case 307:
                            // 307 and 308 resend with the original method unchanged.
                            case 308: {
                                delegate.redirect(request, result, newUri, ((HttpRequestImpl)request).method);
                                return;
                            }
                            case 301: {
                                String method = ((HttpRequestImpl)request).method;
                                // A 301 keeps GET, HEAD and PUT and turns POST into GET, comparing
                                // case-insensitively. Any other method fails the request; for
                                // example, a DELETE answered with 301 is failed with an
                                // HttpResponseException.
                                if (HttpMethod.GET.value.equalsIgnoreCase(method) ||
                                        HttpMethod.HEAD.value.equalsIgnoreCase(method) ||
                                        HttpMethod.PUT.value.equalsIgnoreCase(method)) {
                                    delegate.redirect(request, result, newUri, method);
                                    return;
                                } else if (HttpMethod.POST.value.equalsIgnoreCase(method)) {
                                    delegate.redirect(request, result, newUri, HttpMethod.GET.value);
                                    return;
                                } else {
                                    String message = "HTTP protocol violation: received 301 for non GET/HEAD/POST/PUT request";
                                    delegate.fail(request, null, result, new HttpResponseException(message, null));
                                    return;
                                }
                            }
                            case 303: {
                                String method = ((HttpRequestImpl)request).method;
                                // A 303 keeps HEAD and turns every other method, PUT and POST
                                // included, into GET.
                                if (HttpMethod.HEAD.value.equalsIgnoreCase(method)) {
                                    delegate.redirect(request, result, newUri, method);
                                } else {
                                    delegate.redirect(request, result, newUri, HttpMethod.GET.value);
                                }
                                return;
                            }
                            case 302: {
                                String method = ((HttpRequestImpl)request).method;
                                // A 302 keeps HEAD and PUT and turns every other method, POST
                                // included, into GET.
                                if (HttpMethod.HEAD.value.equalsIgnoreCase(method) ||
                                        HttpMethod.PUT.value.equalsIgnoreCase(method)) {
                                    delegate.redirect(request, result, newUri, method);
                                } else {
                                    delegate.redirect(request, result, newUri, HttpMethod.GET.value);
                                }
                                return;
                            }
                            default: {
                                String message = "Unhandled HTTP status code " + status;
                                delegate.fail(request, null, result, new HttpResponseException(message, null));
                                return;
                            }
                        }
                    } else {
                        String message = "Invalid 'Location' header: " + location;
                        delegate.fail(request, null, result, new HttpResponseException(message, null));
                    }
                    return;
                default:
                    // A finished exchange whose status is not a redirect code is failed, with the
                    // whole response text in the message.
                    String message = "Cannot redirect: " + result;
                    delegate.fail(request, null, result, new HttpResponseException(message, null));
                    return;
            }
        } else {
            // Reports the failure if present, otherwise the error, matching the precedence checked
            // above.
            Throwable reason = failure;
            if (reason == null) {
                reason = error;
            }
            delegate.fail(request, null, result, reason);
        }
    }


    @Override
    public boolean isNotContentEncoding(HeaderEntry h) {
        // Compares by reference, so this is true for every entry whose header field is not the
        // CONTENT_ENCODING constant itself.
        return h.header != HeaderName.CONTENT_ENCODING;
    }
}
