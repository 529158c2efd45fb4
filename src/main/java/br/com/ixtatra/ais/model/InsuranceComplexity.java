/*
 * Holds an insurance's id, name and list of complexity relations, and loads the relations from the
 * database by parent id when the list is empty. It also maps between complexity ids and level
 * indices by scanning that list.
 */
package br.com.ixtatra.ais.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class InsuranceComplexity  extends CustomBaseModel {
	
	@SerializedName("insurance_id")
	Long insuranceID;
	
	@SerializedName("insurance_name")
	String insuranceName;
	
	public List<ComplexityRelation> complexityLevel;
	
	/**
	 * A null or empty list triggers a query for ComplexityRelation rows whose parentID equals
	 * insuranceID; if that query finds nothing, the next call queries again.
	 */
	public List<ComplexityRelation> getComplexityLevel() {
		if (complexityLevel == null || complexityLevel.isEmpty()) {
			complexityLevel = SQLite.select(
			).from( ComplexityRelation.class
			).where( ComplexityRelation_Table.parentID.eq(insuranceID)
			).queryList( 	);
		}
		return complexityLevel;
	}
	
	/**
	 * Scans only the list as it currently stands, without the lazy load in getComplexityLevel;
	 * when no id matches, the result is 0.
	 */
	public Integer getComplexityLevelTranslation(final Long complexityID){
		
		for(ComplexityRelation cRelation : complexityLevel){
			if(cRelation.getComplexityID().equals(complexityID)){
				return cRelation.getComplexityLevel();
			}
		}
		
		return 0;
	}
	
	/**
	 * Reverse of the translation above: it returns the id of the first relation whose level equals
	 * complexityIndex, and 0 when none does.
	 */
	public Long getComplexityLevelID(final Integer complexityIndex){
		for(ComplexityRelation cRelation : complexityLevel){
			if(cRelation.complexityLevel.equals(complexityIndex)){
				return cRelation.complexityID;
			}
		}
		
		return 0l;
	}

	public void setComplexityLevel(List<ComplexityRelation> complexityLevel) {
		this.complexityLevel = complexityLevel;
	}

	public void setInsuranceID(Long insuranceID) {
		this.insuranceID = insuranceID;
	}

	public void setInsuranceName(String insuranceName) {
		this.insuranceName = insuranceName;
	}
}
