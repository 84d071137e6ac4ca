package unnamed;

public interface CallbackHolder2 extends ResultBase {
	
	 public interface BooleanCallback
	   {
	     void onResult(boolean result);
	   }
	 
	 
}
