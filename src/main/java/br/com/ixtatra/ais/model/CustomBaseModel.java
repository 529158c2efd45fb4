/*
 * Adds beforeSave and beforeDelete hooks for subclasses to override. Each save and delete overload
 * calls its hook first and then the superclass operation.
 */
package br.com.ixtatra.ais.model;

import android.util.Log;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class CustomBaseModel extends BaseModel {

	protected void beforeSave() {

	}

	protected void beforeDelete() {

	}

	@Override
	public boolean delete() {
		beforeDelete();
		return super.delete();
	}

	@Override
	public boolean delete(DatabaseWrapper databaseWrapper) {
		beforeDelete();
		return super.delete(databaseWrapper);
	}

	@Override
	public boolean save() {
		beforeSave();
		return super.save();
	}

	@Override
	public boolean save(DatabaseWrapper databaseWrapper) {
		beforeSave();
		// Only this overload catches exceptions: it logs the model's toString under tag NK and
		// returns false, while save() has no such catch.
		try{
			return super.save(databaseWrapper);
		}
		catch (Exception e){
			Log.e("NK", "Error saving Model " + this.toString());
			e.printStackTrace();
			return false;
		}
	}
}
