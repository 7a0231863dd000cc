/*
 * Identity of a model, made of a base model, a model type and a model-name slot that is always
 * null. The constructor sets both the base model and the type to TRANSLATE. Subclasses only supply
 * getModelName. equals, hashCode and toString all work over the same three values, so two
 * identities with the same base model and type are equal.
 */
package app.model;

import app.catalog.BaseModel;
import app.mlkit.ModelType;

import android.text.TextUtils;

import app.helper.TransportContextReader;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_common.zzq;

import java.util.Arrays;
import java.util.EnumMap;

public abstract class ModelIdentity {

    public final BaseModel baseModel;

    public final ModelType modelType;

    static {
        new EnumMap<>(BaseModel.class);
        new EnumMap<>(BaseModel.class);
    }

    public abstract String getModelName();


    public ModelIdentity() {
        // no cloud model name is set, only the base model
        Preconditions.a("One of cloud model name and base model cannot be empty", TextUtils.isEmpty(null));

        this.baseModel = BaseModel.TRANSLATE;
        this.modelType = ModelType.TRANSLATE;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ModelIdentity)) {
            return false;
        } else {
            ModelIdentity identity = (ModelIdentity) obj;

            // Both name arguments are null, so this term is always true; equality comes down to
            // the base model and the model type.
            return Objects.a(null, null) &&
                    Objects.a(this.baseModel, identity.baseModel) &&
                            Objects.a(this.modelType, identity.modelType);
        }
    }

    public int hashCode() {
        // Hashes the same three values that equals compares, with null in the name slot, so equal
        // identities get equal hash codes.
        return Arrays.hashCode(new Object[]{null, this.baseModel, this.modelType});
    }

    public final String toString() {
        // The helper keeps a chain of name/value holders with b as its tail; each new holder is
        // linked through next from the previous one before toString renders the chain.
        zzq helper = new zzq();
        TransportContextReader modelNameHolder = new TransportContextReader(9);
        // Appends the first holder to whatever the helper's tail currently is.
        helper.b.next = modelNameHolder;
        modelNameHolder.value = null;
        modelNameHolder.name = "modelName";
        TransportContextReader baseModelHolder = new TransportContextReader(9);
        modelNameHolder.next = baseModelHolder;
        baseModelHolder.value = this.baseModel;
        baseModelHolder.name = "baseModel";
        TransportContextReader modelTypeHolder = new TransportContextReader(9);
        baseModelHolder.next = modelTypeHolder;
        // The tail moves only to the last holder, because the first two are already reachable
        // through their next links.
        helper.b = modelTypeHolder;
        modelTypeHolder.value = this.modelType;
        modelTypeHolder.name = "modelType";
        return helper.toString();
    }
}
