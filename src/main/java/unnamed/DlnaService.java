/*
 * Value type for one DLNA service description, holding its type, its id and three service URLs. It
 * provides equality, hashing and a readable dump over all five fields.
 */
package unnamed;

public final class DlnaService {
   public final String serviceId;
   public final ServiceUrl eventSubUrl;
   public final String serviceType;
   public final ServiceUrl controlUrl;
   public final ServiceUrl scpdUrl;

   /**
    * No argument is null-checked, yet equals and hashCode dereference every field, so all five
    * must be non-null.
    */
   public DlnaService(String serviceType, String serviceId, ServiceUrl scpdUrl, ServiceUrl controlUrl, ServiceUrl eventSubUrl) {
      this.serviceType = serviceType;
      this.serviceId = serviceId;
      this.scpdUrl = scpdUrl;
      this.controlUrl = controlUrl;
      this.eventSubUrl = eventSubUrl;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DlnaService) {
            DlnaService service = (DlnaService)other;
            // Two services are equal only when all five fields match; the URL fields are compared
            // with ServiceUrl.equals.
            if (!this.serviceType.equals(service.serviceType) || !this.serviceId.equals(service.serviceId) || !this.scpdUrl.equals(service.scpdUrl) || !this.controlUrl.equals(service.controlUrl) || !this.eventSubUrl.equals(service.eventSubUrl)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Folds serviceType, serviceId and the value strings of the scpd and control URLs through
      // StringHash.combine with multiplier 31, then adds the hash of the event URL's value.
      int partial = StringHash.combine(StringHash.combine(StringHash.combine(this.serviceType.hashCode() * 31, 31, this.serviceId), 31, this.scpdUrl.value), 31, this.controlUrl.value);
      return this.eventSubUrl.value.hashCode() + partial;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("DlnaService(serviceType=");
      builder.append(this.serviceType);
      builder.append(", serviceId=");
      builder.append(this.serviceId);
      builder.append(", scpdUrl=");
      builder.append(this.scpdUrl);
      builder.append(", controlUrl=");
      builder.append(this.controlUrl);
      builder.append(", eventSubUrl=");
      builder.append(this.eventSubUrl);
      builder.append(")");
      return builder.toString();
   }
}
