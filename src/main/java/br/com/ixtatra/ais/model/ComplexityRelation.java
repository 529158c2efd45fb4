/*
 * Holds one complexity entry: its complexityID, level, level description, parentID and a local
 * _id. There is a setter for each of the five fields, but only complexityID and complexityLevel
 * have getters. _id is transient, so Java and Gson serialization skip it.
 */
package br.com.ixtatra.ais.model;

public class ComplexityRelation extends CustomBaseModel {

    transient Long _id;

    Long complexityID;

    public Long parentID;

    Integer complexityLevel;

    String compLevelDesc;

    public Long getComplexityID() {
        return complexityID;
    }

    public Integer getComplexityLevel() {
        return complexityLevel;
    }

    public void setCompLevelDesc(String compLevelDesc) {
        this.compLevelDesc = compLevelDesc;
    }

    public void setComplexityID(Long complexityID) {
        this.complexityID = complexityID;
    }

    public void setComplexityLevel(Integer complexityLevel) {
        this.complexityLevel = complexityLevel;
    }

    public void setParentID(Long parentID) {
        this.parentID = parentID;
    }
    public void set_id(Long _id) {
        this._id = _id;
    }
}
