"""Recomputes held-out-sources.txt: compiles, holds out every source with an error, and repeats until the
rest compiles. Run from the root after `mvn -B install` has built android-libs once:
python3 build/held_out.py [ROOT]"""
import glob, os, re, subprocess, sys
root = sys.argv[1] if len(sys.argv) > 1 else '.'
hl=os.path.join(root,'held-out-sources.txt')
def held():
    return [l.strip() for l in open(hl) if l.strip()]
it=0
# repeats (shared/GAPS-MAP.md) stay held out beside the copy that is built
SEEDS=['src/main/java/app/core/DialogClickAdapter.2.kt', 'src/main/java/app/core/DialogClickListener.2.kt', 'src/main/java/app/core/DialogClickListener.4.kt', 'src/main/java/app/core/EmptyMarker.kt', 'src/main/java/app/core/ErrorReporter.2.kt', 'src/main/java/app/core/Function4Adapter.2.kt', 'src/main/java/app/core/FunctionInterceptor.2.kt', 'src/main/java/app/core/IdentityFunction.2.kt', 'src/main/java/app/core/Marker.2.kt', 'src/main/java/app/core/PairFunction.2.kt', 'src/main/java/app/core/SuspendState.2.kt', 'src/main/java/app/core/UtilityHolder.2.kt', 'src/main/java/app/core/OceanSdkResolver.2.kt', 'src/main/java/app/core/ApiClient.java', 'src/main/java/app/core/CertificatePinner.kt', 'src/main/java/app/core/PairListBuilder.kt']
# files that crash the Kotlin compiler instead of failing with an error (README) stay held out from the start
SEEDS+=['src/main/java/app/core/'+n+'.kt' for n in ['EncryptorMapper','ValueExtractor','ValueExtractor2','NonNullMapper','ErrorAwareSink']]
open(hl,'w').write('\n'.join(SEEDS)+'\n')
while True:
    it+=1
    subprocess.run(['rm','-rf',os.path.join(root,'app/target/classes')])
    r=subprocess.run(['mvn','-B','-o','-pl','app','compile'],cwd=root,capture_output=True,text=True)
    out=r.stdout
    open(os.path.join(root,'app/target/last-compile.txt'),'w').write(out)
    files=set()
    for m in re.finditer(r'kept-src/([^:\s]+\.(?:kt|java))', '\n'.join(l for l in out.splitlines() if 'ERROR' in l)):
        files.add('src/main/java/'+m.group(1))
    for m in re.finditer(r'class ([\w.]+), unresolved supertypes', out):
        cls=m.group(1).split('.')[-1]
        g=subprocess.run(['grep','-rlE',r'(class|interface|object) '+cls+r'\b',root+'/app/target/kept-src'],capture_output=True,text=True).stdout.split()
        for f in g: files.add('src/main/java/'+f.split('kept-src/')[1])
    stub_err=[l for l in out.splitlines() if '/stubs/' in l and 'ERROR' in l]
    if stub_err:
        print('STUB ERRORS', *stub_err[:20], sep='\n'); sys.exit(1)
    cur=held()
    new=sorted(files-set(cur))
    print('iter',it,'success' if 'BUILD SUCCESS' in out else 'fail','new held-out',len(new),flush=True)
    if not new:
        if 'BUILD SUCCESS' not in out:
            print('\n'.join([l for l in out.splitlines() if 'ERROR' in l][:40])); sys.exit(1)
        break
    open(hl,'w').write('\n'.join(sorted(set(cur)|set(new)))+'\n')

allf=[f for f in glob.glob(root+'/src/main/java/**/*.*',recursive=True)]
print('compiled', len(allf)-len(held()), 'of', len(allf), 'first-commit sources; held out', len(held()))
