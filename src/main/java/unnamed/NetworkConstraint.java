/*
 * Three constraints: unmetered network, device idle and device charging.
 */
package unnamed;

public enum NetworkConstraint
{
  NETWORK_UNMETERED,
  DEVICE_IDLE,
  DEVICE_CHARGING;
  
  private NetworkConstraint() {}
}
