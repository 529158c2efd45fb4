/*
 * One column of a history section: its name, type and owning section.
 */
package br.com.ixtatra.ais.model.history;

public class HistorySectionColumn {
    transient long id;

    HistorySection section;

    String name;
    String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
