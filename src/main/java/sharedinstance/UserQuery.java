package sharedinstance;

/**
 * The user's query parameters for the map's online requests. The URL builders check only that one
 * was given; the parameters themselves come from MapWebQueryParam's webQueryParam().
 */
public interface UserQuery {
}
