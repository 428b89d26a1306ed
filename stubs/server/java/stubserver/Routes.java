// Stand-in for the centre's REST server (not the real one): a group of its endpoints.
package stubserver;

/** One area's endpoints; StubServer lists every group and registers each at start. */
public interface Routes {
    void register(Router r, Store s);
}
