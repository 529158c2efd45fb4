package br.com.ixtatra.ais.model;

import com.google.gson.j;
import com.google.gson.k;
import com.google.gson.l;
import com.google.gson.o;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Reads an insurance entry with Portuguese keys into InsuranceComplexity and one
 * ComplexityRelation per entry of "niveis". A missing key fails on the call made on its absent
 * value.
 */
public class InsuranceCmplexityDeserializer implements k<InsuranceComplexity> {

	@Override
	public InsuranceComplexity deserialize(l json, Type typeOfT,
			j context) {

		InsuranceComplexity age = new InsuranceComplexity();
		
		final o jsonObject  = json.k();
		
		age.setInsuranceID(jsonObject.a("codigoOperadora").d());
		age.setInsuranceName(jsonObject.a("nomeOperadora").b());
		age.complexityLevel = new ArrayList<>();
		
		final com.google.gson.i levels = jsonObject.b("niveis");
		for (final l levelObject : levels) {
			o level = levelObject.k();
			ComplexityRelation compLevel = new ComplexityRelation();
			
			compLevel.setComplexityID(level.a("codigoNivel").d());
			compLevel.setComplexityLevel(level.a("indiceNivel").e());
			compLevel.setCompLevelDesc(level.a("descNivel").b());
			// Done after setInsuranceID, so each level carries the insurance id as its parent.
			compLevel.setParentID(age.insuranceID);
			// local id = insurance code followed by level code
			compLevel.set_id(Long.parseLong(jsonObject.a("codigoOperadora").b() + level.a("codigoNivel").b()));
			// For example, insurance code 12 and level code 3 give id 123. This also matches
			// insurance 1 with level 23, so ids can collide.
			age.complexityLevel.add(compLevel);
		}
		
		return age;
	}

}
