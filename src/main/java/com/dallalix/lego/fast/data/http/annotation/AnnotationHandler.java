/*
 * Collects, by reflection, the paths of a Retrofit service's methods marked with
 * @CancelDuplication. Each path is wrapped in a RelativeUrl, whose equality compares path
 * segments, so a service path template can be matched against a concrete request path.
 * getCancelDuplicationUrls walks the declared methods, getRelativeUrl takes the path from the
 * first HTTP method annotation it finds, and RelativeUrl normalises that path and splits it into
 * segments.
 */
package com.dallalix.lego.fast.data.http.annotation;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.HTTP;
import retrofit2.http.OPTIONS;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * Reads the HTTP annotations of a Retrofit service interface.
 */
public class AnnotationHandler {

    /**
     * The relative URLs of the service methods marked with @CancelDuplication, taken from their
     * HTTP method annotation. A marked method without one is skipped.
     */
    public static List<RelativeUrl> getCancelDuplicationUrls(Class<?> service) {
        List<RelativeUrl> relativeUrls = new ArrayList<>();
        // getDeclaredMethods gives only the methods the interface itself declares, so methods
        // inherited from a parent interface are not scanned.
        for (Method method : service.getDeclaredMethods()) {
            if (method.isAnnotationPresent(CancelDuplication.class)) {
                String url = getRelativeUrl(method);
                if (url != null) {
                    relativeUrls.add(new RelativeUrl(url));
                }
            }
        }
        return relativeUrls;
    }

    private static String getRelativeUrl(Method method) {
        // The first HTTP method annotation in getAnnotations order gives the path; @HTTP keeps its
        // path in path() rather than value().
        for (Annotation annotation : method.getAnnotations()) {
            if (annotation instanceof GET) {
                return ((GET) annotation).value();
            } else if (annotation instanceof POST) {
                return ((POST) annotation).value();
            } else if (annotation instanceof PUT) {
                return ((PUT) annotation).value();
            } else if (annotation instanceof DELETE) {
                return ((DELETE) annotation).value();
            } else if (annotation instanceof PATCH) {
                return ((PATCH) annotation).value();
            } else if (annotation instanceof HEAD) {
                return ((HEAD) annotation).value();
            } else if (annotation instanceof OPTIONS) {
                return ((OPTIONS) annotation).value();
            } else if (annotation instanceof HTTP) {
                return ((HTTP) annotation).path();
            }
        }
        return null;
    }

    /**
     * A URL relative to the base URL, compared by its path: the query and a leading "/" are
     * ignored, and a "{name}" segment of a service path matches any one segment. So
     * "user/{id}/info" equals "user/12/info?full=1".
     */
    public static class RelativeUrl {
        private final String[] segments;

        public RelativeUrl(String relativeUrl) {
            // The query is cut before the leading slash is stripped, so "/a?x=1" becomes "a".
            String path = relativeUrl;
            int query = path.indexOf('?');
            if (query >= 0) {
                path = path.substring(0, query);
            }
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
            // The limit -1 keeps trailing empty segments: "a/b/" gives three segments and so never
            // equals "a/b", which gives two.
            segments = path.split("/", -1);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RelativeUrl)) {
                return false;
            }
            String[] other = ((RelativeUrl) o).segments;
            if (other.length != segments.length) {
                return false;
            }
            for (int i = 0; i < segments.length; i++) {
                // A pair of segments matches when the two are equal or when either one is a {name}
                // placeholder, so the test gives the same answer from either side. With the length
                // check, "user/{id}" matches "user/7" but not "user/7/x".
                if (!segments[i].equals(other[i]) && !isParameter(segments[i]) && !isParameter(other[i])) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashing only the segment count keeps hashCode consistent with equals. Placeholders
            // let equal URLs differ in segment text, but never in segment count.
            return segments.length;
        }

        private static boolean isParameter(String segment) {
            return segment.startsWith("{") && segment.endsWith("}");
        }

        @Override
        public String toString() {
            return String.join("/", segments);
        }
    }
}
