/*
 * Stand-in for Flutter's method call, under the name the code uses: a is the method's name, b its
 * arguments.
 */
package c.a.b.a;

public final class i {
    public final String a;
    public final Object b;

    public i(String method, Object arguments) {
        a = method;
        b = arguments;
    }
}
