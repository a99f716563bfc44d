// Stand-in for a crash-reporting kit that only has a name and a version: the reporting service is
// not rebuilt here, so its start-up work has nothing to do.
package d.a.a.a;

public class NamedKit extends i<Boolean> {
    private final String identifier;
    private final String version;

    protected NamedKit(String identifier, String version) {
        this.identifier = identifier;
        this.version = version;
    }

    @Override
    public String r() {
        return identifier;
    }

    @Override
    public String t() {
        return version;
    }

    @Override
    protected Boolean e() {
        return true;
    }
}
