/*
 * Builds an InsuranceComplexity from a JSON object. It reads codigoOperadora and nomeOperadora,
 * then turns each element of niveis into a ComplexityRelation tied to that insurance, filling in
 * the relation's id, level, description, parent id and local id.
 */
package br.com.ixtatra.ais.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class InsuranceComplexityDeserializer implements JsonDeserializer<InsuranceComplexity> {

	@Override
	public InsuranceComplexity deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) {

		InsuranceComplexity insuranceComplexity = new InsuranceComplexity();
		
		final JsonObject jsonObject  = json.getAsJsonObject();
		
		insuranceComplexity.setInsuranceID(jsonObject.get("codigoOperadora").getAsLong());
		insuranceComplexity.setInsuranceName(jsonObject.get("nomeOperadora").getAsString());
		// The list is created up front, so the result always has a non-null list; an empty niveis
		// array leaves it empty, and getComplexityLevel will then query the database instead.
		insuranceComplexity.complexityLevel = new ArrayList<>();
		
		final JsonArray levels = jsonObject.getAsJsonArray("niveis");
		for (final JsonElement levelObject : levels) {
			JsonObject level = levelObject.getAsJsonObject();
			ComplexityRelation compLevel = new ComplexityRelation();
			
			compLevel.setComplexityID(level.get("codigoNivel").getAsLong());
			compLevel.setComplexityLevel(level.get("indiceNivel").getAsInt());
			compLevel.setCompLevelDesc(level.get("descNivel").getAsString());
			// parentID holds the same insurance id as its owner, which is the value
			// getComplexityLevel filters on when it reloads from the database.
			compLevel.setParentID(insuranceComplexity.insuranceID);
			// local id = insurance code followed by level code in ten digits
			compLevel.set_id(Long.parseLong(jsonObject.get("codigoOperadora").getAsString() + String.format("%010d", level.get("codigoNivel").getAsLong())));
			// For example, insurance code 12 and level code 3 give id 120000000003, and insurance 1
			// with level 23 gives 10000000023.
			insuranceComplexity.complexityLevel.add(compLevel);
		}
		
		return insuranceComplexity;
	}

}
