package app.vpn;

/**
 * Where a transport's credentials and routes come from.
 */
public interface RouteResolver {
}
