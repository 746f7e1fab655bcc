package app.log.support;

/**
 * The named source whose log calls a QueueLogger records.
 */
public class City {
    private final String name;

    public City(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
