/*
 * Intercepts each executed postForObject method, reduces its first argument's URL to host and path
 * with query text cut off, prints that summary, then runs the real call.
 */
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Pointcut;

@org.aspectj.lang.annotation.Aspect
public class Aspect {

	/**
	 * Matches postForObject executions in any woven type, with any arguments.
	 */
	@Pointcut("execution(* postForObject(..))")
	public void executionGetForObject() {}

	// Logs the called URL as "<host> using <path>" and returns that text instead of the call's result
	@Around("executionGetForObject()")
	public String around(ProceedingJoinPoint pjp) throws Throwable {
		String resultado = "";
		try {
			Object[] adv = pjp.getArgs();
			String s0 = adv[0].toString();

			String r1[] = s0.split("//");
			String r2[] = r1[1].split("/");
			String retorno = r2[0];
			String c = "";

			for(int i=1; i<r2.length; i++){
				if((r2[i].contains("?") || r2[i].contains("&")) == false){
					c = c + "/" + r2[i];
				}else if(r2[i].contains("?")){
					String r3[] = r2[i].split("\\?");
					c = c + "/" + r3[0];
				}else if(r2[i].contains("&")) {
					String r3[] = r2[i].split("&");
					c = c + "/"+ r3[0];
				}
			}

			retorno = retorno + " using " + c;
			resultado = retorno;
			System.out.println(resultado);

			// The summary is printed before this runs, so it appears even if the call throws.
			pjp.proceed();

		} catch (Throwable e) {
			throw e;
		}
		return resultado;
	}
}
