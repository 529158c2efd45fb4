/*
 * Contract for pickable items: an identifier plus a display name.
 */
package br.com.ixtatra.ais.common.view.multiselection;

public interface MultiSelectionOption {

    Object getMultiSelectionOptionID();
    String getMultiSelectionName();

}
